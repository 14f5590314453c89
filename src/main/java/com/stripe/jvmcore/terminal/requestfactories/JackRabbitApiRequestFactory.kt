/*
 * Turns SDK-side parameters into the request protos of the reader operations. Each method builds
 * one request directly from its arguments and holds no state. Nullable strings become "" and
 * nullable enums become BEHAVIOR_INVALID, because the proto fields take non-null values. Nullable
 * messages are passed through as they are.
 */
package com.stripe.jvmcore.terminal.requestfactories

import com.stripe.jvmcore.currency.Amount
import com.stripe.proto.api.sdk.ActivateTerminalRequest
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodRequest
import com.stripe.proto.api.sdk.CancelPaymentIntentRequest
import com.stripe.proto.api.sdk.CancelSetupIntentRequest
import com.stripe.proto.api.sdk.CollectInteracRefundMethodRequest
import com.stripe.proto.api.sdk.CollectPaymentMethodRequest
import com.stripe.proto.api.sdk.CollectSetupIntentPaymentMethodRequest
import com.stripe.proto.api.sdk.ConfirmInteracRefundRequest
import com.stripe.proto.api.sdk.ConfirmPaymentRequest
import com.stripe.proto.api.sdk.ConfirmSetupIntentRequest
import com.stripe.proto.api.sdk.CreatePaymentIntentOptions
import com.stripe.proto.api.sdk.CreatePaymentIntentRequest
import com.stripe.proto.api.sdk.CreateSetupIntentRequest
import com.stripe.proto.api.sdk.DiscoverReadersRequest
import com.stripe.proto.api.sdk.GetReaderSettingsRequest
import com.stripe.proto.api.sdk.OfflineDetails
import com.stripe.proto.api.sdk.ReaderSettings
import com.stripe.proto.api.sdk.ResumeCollectPaymentMethodRequest
import com.stripe.proto.api.sdk.SetReaderSettingsRequest
import com.stripe.proto.api.sdk.SetupIntentOfflineDetails
import com.stripe.proto.model.rest.PaymentIntent
import com.stripe.proto.model.rest.PaymentMethodOptions
import com.stripe.proto.model.rest.SetupIntent
import com.stripe.proto.model.sdk.PaymentMethod
import com.stripe.stripeterminal.external.models.CreateConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.ReaderSettingsParameters
import com.stripe.stripeterminal.external.models.RefundParameters
import com.stripe.stripeterminal.external.models.SetupIntentCancellationParameters
import com.stripe.stripeterminal.external.models.SetupIntentParameters

/**
 * Builds the request protos of the reader operations.
 */
class JackRabbitApiRequestFactory {
    /**
     * A null location becomes "", so the request carries an empty location string.
     */
    fun discoverReaders(connectionToken: String, location: String?) =
        DiscoverReadersRequest(connection_token = connectionToken, location = location ?: "")

    /**
     * failIfInUse is copied straight into fail_if_in_use.
     */
    fun activateTerminal(connectionToken: String, failIfInUse: Boolean) =
        ActivateTerminalRequest(connection_token = connectionToken, fail_if_in_use = failIfInUse)

    /**
     * offline is true for every offlineBehavior except REQUIRE_ONLINE. A null description becomes
     * "".
     */
    fun createPaymentIntent(params: PaymentIntentParameters, createConfiguration: CreateConfiguration) =
        CreatePaymentIntentRequest(
            amount = params.amount,
            currency = params.currency,
            description = params.description ?: "",
            offline = createConfiguration.offlineBehavior != com.stripe.stripeterminal.external.models.OfflineBehavior.REQUIRE_ONLINE,
        )

    /**
     * Amount and currency are both taken from the one Amount. A null tipEligibleAmount gives a
     * tip-eligible amount of 0, and null priorities give an empty list. A null offlineBehavior
     * becomes BEHAVIOR_INVALID. offlineDetails and paymentIntent stay null when not given.
     */
    fun collectPaymentMethod(
        amount: Amount,
        skipTipping: Boolean,
        manualEntry: Boolean,
        updatePaymentIntent: Boolean,
        intentId: String?,
        tipEligibleAmount: Amount?,
        computedPriorities: List<PaymentMethodOptions.RoutingPriority>?,
        stripeAccountId: String?,
        offlineDetails: OfflineDetails?,
        enableCustomerCancellation: Boolean,
        paymentIntent: PaymentIntent?,
        requestDynamicCurrencyConversion: Boolean,
        offlineBehavior: CreatePaymentIntentOptions.OfflineBehavior?,
        surchargeNotice: String?,
    ) = CollectPaymentMethodRequest(
        amount = amount.value,
        currency = amount.currencyCode,
        skip_tipping = skipTipping,
        manual_entry = manualEntry,
        update_payment_intent = updatePaymentIntent,
        payment_intent_id = intentId ?: "",
        tip_eligible_amount = tipEligibleAmount?.value ?: 0,
        computed_priorities = computedPriorities ?: emptyList(),
        stripe_account_id = stripeAccountId ?: "",
        offline_details = offlineDetails,
        enable_customer_cancellation = enableCustomerCancellation,
        payment_intent = paymentIntent,
        request_dynamic_currency_conversion = requestDynamicCurrencyConversion,
        offline_behavior = offlineBehavior ?: CreatePaymentIntentOptions.OfflineBehavior.BEHAVIOR_INVALID,
        surcharge_notice = surchargeNotice ?: "",
    )

    /**
     * Here the intent id is required, unlike in collectPaymentMethod.
     */
    fun resumeCollectPaymentMethod(intentId: String, offlineDetails: OfflineDetails?) =
        ResumeCollectPaymentMethodRequest(payment_intent_id = intentId, offline_details = offlineDetails)

    /**
     * A null paymentIntentId becomes "". ipPaymentMethod goes into payment_method as given.
     */
    fun confirmPayment(
        paymentIntentId: String?,
        ipPaymentMethod: PaymentMethod?,
        ipPaymentData: Any?,
        offlineDetails: OfflineDetails?,
    ) = ConfirmPaymentRequest(
        payment_intent_id = paymentIntentId ?: "",
        payment_method = ipPaymentMethod,
        offline_details = offlineDetails,
    )

    /**
     * Carries only the intent id.
     */
    fun cancelPaymentIntent(paymentIntentId: String) = CancelPaymentIntentRequest(payment_intent_id = paymentIntentId)

    /**
     * An empty request with no fields to fill.
     */
    fun cancelCollectPaymentMethod() = CancelCollectPaymentMethodRequest()

    fun cancelSetupIntentPaymentMethod() = CancelCollectPaymentMethodRequest()

    /**
     * Null customer and description each become "".
     */
    fun createSetupIntent(params: SetupIntentParameters, createConfiguration: CreateConfiguration) =
        CreateSetupIntentRequest(customer = params.customer ?: "", description = params.description ?: "")

    /**
     * Null intentId becomes "" and null offlineBehavior becomes BEHAVIOR_INVALID. setupIntent is
     * required.
     */
    fun collectSetupIntentPaymentMethod(
        intentId: String?,
        enableCustomerCancellation: Boolean,
        manualEntry: Boolean,
        offlineDetails: SetupIntentOfflineDetails?,
        offlineBehavior: CreatePaymentIntentOptions.OfflineBehavior?,
        setupIntent: SetupIntent,
    ) = CollectSetupIntentPaymentMethodRequest(
        setup_intent_id = intentId ?: "",
        enable_customer_cancellation = enableCustomerCancellation,
        manual_entry = manualEntry,
        offline_details = offlineDetails,
        offline_behavior = offlineBehavior ?: CreatePaymentIntentOptions.OfflineBehavior.BEHAVIOR_INVALID,
        setup_intent = setupIntent,
    )

    /**
     * offlineDetails may stay null in the request.
     */
    fun confirmSetupIntent(setupIntentId: String, offlineDetails: SetupIntentOfflineDetails?) =
        ConfirmSetupIntentRequest(setup_intent_id = setupIntentId, offline_details = offlineDetails)

    /**
     * The request carries only the setup intent id.
     */
    fun cancelSetupIntent(setupIntentId: String, params: SetupIntentCancellationParameters) =
        CancelSetupIntentRequest(setup_intent_id = setupIntentId)

    /**
     * Amount and currency come from the one Amount. Null payment intent and charge ids each become
     * "".
     */
    fun collectInteracRefundMethod(
        amount: Amount,
        paymentIntentId: String?,
        chargeId: String?,
        enableCustomerCancellation: Boolean,
    ) = CollectInteracRefundMethodRequest(
        amount = amount.value,
        currency = amount.currencyCode,
        payment_intent_id = paymentIntentId ?: "",
        charge_id = chargeId ?: "",
        enable_customer_cancellation = enableCustomerCancellation,
    )

    /**
     * Null charge and payment intent ids in refundParams each become "". Amount and currency are
     * copied as they are.
     */
    fun confirmInteracRefund(refundParams: RefundParameters, paymentMethod: PaymentMethod, reason: String) =
        ConfirmInteracRefundRequest(
            charge_id = refundParams.chargeId ?: "",
            payment_intent_id = refundParams.paymentIntentId ?: "",
            amount = refundParams.amount,
            currency = refundParams.currency,
            payment_method = paymentMethod,
            reason = reason,
        )

    /**
     * An empty request with no fields to fill.
     */
    fun getReaderSettings() = GetReaderSettingsRequest()

    /**
     * Only the text-to-speech flag is sent inside the settings.
     */
    fun setReaderSettings(params: ReaderSettingsParameters) =
        SetReaderSettingsRequest(settings = ReaderSettings(text_to_speech_enabled = params.textToSpeechEnabled))
}
