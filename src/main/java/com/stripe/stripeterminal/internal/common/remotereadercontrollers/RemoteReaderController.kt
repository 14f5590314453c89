/*
 * Declares the reader operations that each kind of connection must implement, plus a few shared
 * helpers for reader settings. Collection works through callbacks: the start and resume methods
 * hand a PaymentMethodData to onPaymentCollected or a TerminalException to onFailure. The create,
 * confirm, cancel and settings calls instead return SDK models directly. Subclasses log through
 * the protected logger they receive in the constructor.
 */
package com.stripe.stripeterminal.internal.common.remotereadercontrollers

import com.stripe.jvmcore.currency.Amount
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsParameters
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsResult
import com.stripe.proto.api.sdk.ActivateTerminalResponse
import com.stripe.proto.model.rest.PaymentMethodOptions
import com.stripe.proto.model.sdk.PaymentMethod
import com.stripe.stripeterminal.external.models.Cart
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.CreateConfiguration
import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.stripeterminal.external.models.OfflineDetails
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.ReaderSettingsParameters
import com.stripe.stripeterminal.external.models.Refund
import com.stripe.stripeterminal.external.models.RefundParameters
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.SetupIntentCancellationParameters
import com.stripe.stripeterminal.external.models.SetupIntentOfflineDetails
import com.stripe.stripeterminal.external.models.SetupIntentParameters
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import com.stripe.proto.api.sdk.ReaderSettings as ProtoReaderSettings

/**
 * The reader operations of one kind of connection; the SDK drives the connected reader through it.
 */
abstract class RemoteReaderController(
    protected val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) {
    /** Runs the block if this reader has settings; every handoff reader has them. */
    fun <T> assertReaderSettingsIsSupported(block: () -> T): T = block()

    /**
     * Only the text-to-speech flag is read from the proto; any other settings it carries are not
     * kept.
     */
    fun getReaderSettings(settings: ProtoReaderSettings): ReaderSettings = ReaderSettings(settings.text_to_speech_enabled)

    /**
     * A null settings object falls back to text-to-speech off, so callers always get a value.
     */
    fun getOrDefault(settings: ReaderSettings?): ReaderSettings = settings ?: ReaderSettings(textToSpeechEnabled = false)

    /**
     * The four cancel-collect methods take no argument and return nothing, so any state they act
     * on lives in the implementation.
     */
    abstract fun cancelCollectInputs()
    abstract fun cancelCollectInteracRefundMethod()
    abstract fun cancelCollectPaymentMethod()
    abstract fun cancelCollectSetupIntentPaymentMethod()
    /**
     * Callers get the resulting intent as the return value.
     */
    abstract fun cancelPaymentIntent(paymentIntent: PaymentIntent): PaymentIntent
    /**
     * Cancelling a setup intent needs the cancellation parameters as well as the intent itself.
     */
    abstract fun cancelSetupIntent(intent: SetupIntent, params: SetupIntentCancellationParameters): SetupIntent
    abstract fun clearReaderDisplay()
    /**
     * Both the input and the result keep their kmpcore model types, so no SDK conversion happens
     * at this layer.
     */
    abstract fun collectInputs(kmpCollectInputsParameters: KmpCollectInputsParameters): KmpCollectInputsResult
    /**
     * Takes a proto PaymentMethod, the same type that PaymentMethodData carries as
     * ipPaymentMethod, together with the refund parameters and a reason string.
     */
    abstract fun confirmInteracRefund(refundParams: RefundParameters, paymentMethod: PaymentMethod, reason: String): Refund
    /**
     * amountSurcharge is nullable, so a confirm without a surcharge passes null, not zero.
     */
    abstract fun confirmPayment(paymentIntent: PaymentIntent, amountSurcharge: Long?): PaymentIntent
    abstract fun confirmSetupIntent(setupIntent: SetupIntent): SetupIntent
    abstract fun connectReader(reader: Reader, disconnectCallback: () -> Unit)
    abstract fun createSetupIntent(setupIntentParameters: SetupIntentParameters, createConfiguration: CreateConfiguration): SetupIntent
    abstract fun disconnectReader()
    /**
     * A connection token is required for discovery, while location may be null.
     */
    abstract fun discoverReaders(connectionToken: String, location: String?): List<Reader>
    abstract fun finishConfirmPayment()
    /**
     * The return type is nullable, so callers must handle getting no Reader.
     */
    abstract fun getConnectedReader(): Reader?
    abstract fun getReaderSettings(): ReaderSettings
    /**
     * Returns the raw ActivateTerminalResponse proto rather than an SDK model, so the caller reads
     * from it whatever it needs.
     */
    abstract fun onActivateReader(
        reader: Reader,
        connectionToken: String,
        connectionConfiguration: ConnectionConfiguration,
    ): ActivateTerminalResponse
    abstract fun onCreatePaymentIntent(
        paymentIntentParameters: PaymentIntentParameters,
        createConfiguration: CreateConfiguration,
    ): PaymentIntent
    /**
     * Resumes collection for an existing intent, identified by its id; offline details are
     * optional.
     */
    abstract fun resumeCollectPaymentMethod(
        intentId: String,
        offlineDetails: OfflineDetails?,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit,
    )
    abstract fun setReaderDisplay(cart: Cart)
    abstract fun setReaderSettings(params: ReaderSettingsParameters): ReaderSettings
    /**
     * chargeId and paymentIntentId are both nullable, so implementations must accept either one
     * being absent; the result arrives through the callbacks.
     */
    abstract fun startInteracRefund(
        amount: Amount,
        chargeId: String?,
        paymentIntentId: String?,
        enableCustomerCancellation: Boolean,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit,
    )
    /**
     * The amount is a jvmcore Amount, and all the boolean flags are required. intentId,
     * tipEligibleAmount, computedPriorities, stripeAccountId, offlineDetails, the proto
     * paymentIntent, offlineBehavior and surchargeNotice may each be null.
     */
    abstract fun startPaymentCollection(
        amount: Amount,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit,
        skipTipping: Boolean,
        manualEntry: Boolean,
        updatePaymentIntent: Boolean,
        intentId: String?,
        tipEligibleAmount: Amount?,
        computedPriorities: List<PaymentMethodOptions.RoutingPriority>?,
        stripeAccountId: String?,
        offlineDetails: OfflineDetails?,
        enableCustomerCancellation: Boolean,
        paymentIntent: com.stripe.proto.model.rest.PaymentIntent?,
        requestDynamicCurrencyConversion: Boolean,
        offlineBehavior: OfflineBehavior?,
        surchargeNotice: String?,
    )
    /**
     * Unlike the payment version, the proto setupIntent here is required while intentId may be
     * null; its offline details use SetupIntentOfflineDetails, which ProtoConverter maps to the
     * proto.
     */
    abstract fun startSetupIntentPaymentCollection(
        intentId: String?,
        enableCustomerCancellation: Boolean,
        manualEntry: Boolean,
        offlineDetails: SetupIntentOfflineDetails?,
        offlineBehavior: OfflineBehavior?,
        setupIntent: com.stripe.proto.model.rest.SetupIntent,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit,
    )
}
