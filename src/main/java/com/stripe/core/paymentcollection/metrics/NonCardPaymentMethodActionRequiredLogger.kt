package com.stripe.core.paymentcollection.metrics

import com.stripe.core.paymentcollection.PaymentCollectionData
import com.stripe.core.paymentcollection.PaymentCollectionState
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.transaction.NonCardPaymentMethodCompletedAttempt
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.PaymentCollectionDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope
import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * Stage log for a non-card payment method that needs action; latency is recorded as user-action
 * time.
 */
internal class NonCardPaymentMethodActionRequiredLogger(
    logger: HealthLogger<
        PaymentCollectionDomain,
        PaymentCollectionDomain.Builder,
        StageScope,
        StageScope.Builder
        >,
    endToEndEventLogger: EndToEndEventLogger,
) : StageEventLogHelper<PaymentCollectionDomain, PaymentCollectionDomain.Builder, StageScope, StageScope.Builder>(
    logger = logger,
    scope = "NonCardPaymentMethodActionRequired",
    endToEndEventLogger = endToEndEventLogger,
    latencyCategory = LatencyCategory.USER_ACTION
) {
    /**
     * Closes the log with an outcome and a corresponding reason based on the state
     * transition that happened:
     *
     * - Failure reason NONE: FINISHED
     * - Failure reason TIMEOUT: data was timed out
     * - Failure reason MERCHANT_CANCELLED: nextState is CANCEL
     * - Otherwise, failure reason is UNKNOWN
     *
     * We add to the tag map:
     * - The selected non-card payment method
     * - The reason for the failure (if there is one)
     * - The completion method
     */
    fun closeLog(data: PaymentCollectionData, nextState: PaymentCollectionState) {
        closeLogHelper(data) { tags ->
            val nonCardPaymentMethodCompletedAttempt = data.chargeAttempt as? NonCardPaymentMethodCompletedAttempt
            val completionMethod = nonCardPaymentMethodCompletedAttempt?.completionMethod
            // Order matters: FINISHED wins even when data is timed out, and a timeout outranks
            // CANCEL.
            val (result, reasonOpt) = when {
                nextState == PaymentCollectionState.FINISHED -> {
                    Result.SUCCESS to null
                }
                data.isTimedOut -> {
                    Result.FAILURE to NonCardPaymentMethodActionRequiredFailureReason.TIMEOUT
                }
                nextState == PaymentCollectionState.CANCEL -> {
                    Result.FAILURE to NonCardPaymentMethodActionRequiredFailureReason.MERCHANT_CANCELLED
                }
                else -> {
                    Result.FAILURE to NonCardPaymentMethodActionRequiredFailureReason.UNKNOWN
                }
            }

            data.selectedNonCardPaymentMethod?.let {
                // Tag keys come from class simple names, e.g. "PaymentMethodType", so renaming the
                // class changes the key.
                tags[PaymentMethodType::class.java.simpleName] = it.name
            }

            // On success reasonOpt is null, so no reason tag is written.
            reasonOpt?.let {
                tags[NonCardPaymentMethodActionRequiredFailureReason::class.java.simpleName] = it.name
            }

            completionMethod?.let {
                tags["CompletionMethod"] = completionMethod.name
            }

            result.toOutcome() to tags
        }
    }

    fun openLog() {
        // Stores the opened stage event in the builder's non_card_payment_method_action_required
        // field.
        openLogHelper { stageEvent ->
            non_card_payment_method_action_required = stageEvent
        }
    }
}
