/*
 * Records a user-action latency stage for choosing a non-card payment method, built on
 * StageEventLogHelper under the stage name "NonCardPaymentMethodSelection". openLog starts the
 * stage by storing it in the domain's non_card_payment_method_selection field. closeLog ends it by
 * turning the selection data and the state reached next into an outcome plus string tags.
 */
package com.stripe.core.paymentcollection.metrics

import com.stripe.core.paymentcollection.PaymentCollectionData
import com.stripe.core.paymentcollection.PaymentCollectionState
import com.stripe.jvmcore.hardware.emv.TransactionType
import com.stripe.jvmcore.hardware.magstripe.MagStripePaymentCollectionAuthority
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.PaymentCollectionDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope
import com.stripe.stripeterminal.external.models.PaymentMethodType
import kotlin.reflect.KClass

/**
 *  Class dedicated to logging the time and attempts for a Customer to use the Select screen to choose a type of Payment other than Card.
 */
internal class NonCardPaymentMethodSelectionLogger(
    logger: HealthLogger<PaymentCollectionDomain, PaymentCollectionDomain.Builder, StageScope, StageScope.Builder>,
    endToEndEventLogger: EndToEndEventLogger,
) : StageEventLogHelper<
    PaymentCollectionDomain,
    PaymentCollectionDomain.Builder,
    StageScope,
    StageScope.Builder,
    >(
    logger,
    "NonCardPaymentMethodSelection",
    endToEndEventLogger,
    LatencyCategory.USER_ACTION,
) {

    /**
     * Ends the stage; the lambda given to closeLogHelper fills the tag map and returns the outcome
     * paired with that map.
     */
    fun closeLog(
        data: PaymentCollectionData,
        nextState: PaymentCollectionState,
    ) {
        closeLogHelper(data) { tagMap ->
            val actionType = if (data.nonCardPaymentMethodTypes.singleOrNull() ?: 0 == data.selectedNonCardPaymentMethod) {
                ActionType.AUTOMATIC // don't count it as waiting on customer if there is only one option
            } else {
                ActionType.CUSTOMER_INPUT
            }
            // Reaching confirmation is a success with no reason, CANCEL is a failure tagged as a
            // merchant cancellation, and any other next state is a failure with reason UNKNOWN.
            val (result, reason) = when (nextState) {
                PaymentCollectionState.NON_CARD_PAYMENT_METHOD_CONFIRMATION -> {
                    Result.SUCCESS to null
                }
                PaymentCollectionState.CANCEL -> {
                    Result.FAILURE to NonCardPaymentMethodSelectionFailureReason.MERCHANT_CANCELLED
                }
                else -> {
                    Result.FAILURE to NonCardPaymentMethodSelectionFailureReason.UNKNOWN
                }
            }
            // Tag keys come from the declared enum type, with special names for EMV and magstripe types
            reason?.let {
                val kClass: KClass<*> = NonCardPaymentMethodSelectionFailureReason::class
                // kClass is fixed to NonCardPaymentMethodSelectionFailureReason, so the key
                // resolves to that class's simple name and the value is the reason's enum name.
                val key = when (kClass) {
                    TransactionType::class -> "EmvTransactionType"
                    MagStripePaymentCollectionAuthority::class -> "MagStripeAllowReason"
                    else -> NonCardPaymentMethodSelectionFailureReason::class.java.simpleName
                }
                tagMap[key] = it.name
            }

            // Skipped when no method was selected, so no payment method tag is written then.
            data.selectedNonCardPaymentMethod?.let {
                val kClass: KClass<*> = PaymentMethodType::class
                // Likewise resolves to "PaymentMethodType" as the key.
                val key = when (kClass) {
                    TransactionType::class -> "EmvTransactionType"
                    MagStripePaymentCollectionAuthority::class -> "MagStripeAllowReason"
                    else -> PaymentMethodType::class.java.simpleName
                }
                tagMap[key] = it.name
            }

            actionType?.let {
                val kClass: KClass<*> = ActionType::class
                // Resolves to "ActionType", so the tag reads AUTOMATIC or CUSTOMER_INPUT.
                val key = when (kClass) {
                    TransactionType::class -> "EmvTransactionType"
                    MagStripePaymentCollectionAuthority::class -> "MagStripeAllowReason"
                    else -> ActionType::class.java.simpleName
                }
                tagMap[key] = it.name
            }
            // The outcome and the filled map go back to closeLogHelper as the lambda's result.
            result.toOutcome() to tagMap
        }
    }

    fun openLog() {
        // The helper supplies the domain builder and the new stage; assigning the stage here
        // attaches it to the domain record.
        openLogHelper { domain, stage ->
            domain.non_card_payment_method_selection = stage
        }
    }
}
