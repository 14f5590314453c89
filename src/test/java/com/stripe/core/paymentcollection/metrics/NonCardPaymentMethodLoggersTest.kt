/*
 * Drives the two non-card payment method stage loggers through open and close pairs and reads the
 * health metrics they send. A mutable `now` feeds the end-to-end logger's clock, so the time
 * between open and close becomes the recorded duration. Each close derives an outcome, a failure
 * reason and tags from the collection data and the next state. The selection test also shows that
 * a close without a matching open sends nothing.
 */
package com.stripe.core.paymentcollection.metrics

import com.stripe.core.paymentcollection.PaymentCollectionData
import com.stripe.core.paymentcollection.PaymentCollectionState
import com.stripe.jvmcore.currency.Amount
import com.stripe.jvmcore.logging.EventLogger
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.jvmcore.time.Clock
import com.stripe.jvmcore.transaction.NonCardPaymentMethodCompletedAttempt
import com.stripe.jvmcore.transaction.NonCardPaymentMethodCompletedAttempt.CompletionMethod
import com.stripe.proto.model.observability.schema.crash.Event
import com.stripe.proto.terminal.clientlogger.pub.message.HealthMetric
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope
import com.stripe.stripeterminal.external.models.PaymentMethodType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NonCardPaymentMethodLoggersTest {
    private val sent = mutableListOf<HealthMetric>()
    /**
     * Virtual clock in milliseconds, read by the `Clock` lambda. Tests step it forward between
     * open and close.
     */
    private var now = 1_000L
    private val builder = HealthLoggerBuilder(object : EventLogger {
        override fun logCrashEvent(event: Event) = Unit
        override fun logHealthMetric(metric: HealthMetric) {
            sent += metric
        }
    })
    private val endToEnd = EndToEndEventLogger(builder, Clock { now })
    /**
     * Both stage loggers write through this logger, so their metrics land in `sent`.
     */
    private val healthLogger = paymentCollectionHealthLogger(builder)
    private val data = PaymentCollectionData(Amount(100, "usd"))
    /**
     * Exactly one non-card type is offered, and that same type is selected.
     */
    private val wechat = data.copy(
        nonCardPaymentMethodTypes = listOf(PaymentMethodType.WECHAT_PAY),
        selectedNonCardPaymentMethod = PaymentMethodType.WECHAT_PAY,
    )

    /**
     * Reduces a stage scope to "outcome duration latency" for one-line checks. A missing scope
     * gives null.
     */
    private fun StageScope?.summary() = this?.let { "${it.outcome} ${it.duration_ms} ${it.latency_category}" }

    @Test
    fun selectionStageIsStoredAndClosedWithOutcomeReasonAndTags() {
        val logger = NonCardPaymentMethodSelectionLogger(healthLogger, endToEnd)
        // Opens, lets 250 ms pass, closes, and returns the metric the close just sent.
        fun close(data: PaymentCollectionData, next: PaymentCollectionState): HealthMetric {
            logger.openLog()
            now += 250
            logger.closeLog(data, next)
            return sent.last()
        }

        // One offered type that was also selected, moving on to confirmation: SUCCESS lasting 250
        // ms in the USER_ACTION latency bucket, and the choice is tagged AUTOMATIC.
        val success = close(wechat, PaymentCollectionState.NON_CARD_PAYMENT_METHOD_CONFIRMATION)
        assertEquals("SUCCESS 250 USER_ACTION", success.payment_collection?.non_card_payment_method_selection.summary())
        // Only the selection scope is filled; the collection stage scope is left empty.
        assertNull(success.payment_collection?.collection)
        assertEquals(
            mapOf("Scope" to "NonCardPaymentMethodSelection", "PaymentMethodType" to "WECHAT_PAY", "ActionType" to "AUTOMATIC"),
            success.tags,
        )
        val cancelled = close(data, PaymentCollectionState.CANCEL)
        assertEquals("FAILURE", cancelled.payment_collection?.non_card_payment_method_selection?.outcome?.name)
        // Nothing to select and nothing selected: not an automatic choice.
        assertEquals("MERCHANT_CANCELLED CUSTOMER_INPUT", cancelled.tags.let { "${it["NonCardPaymentMethodSelectionFailureReason"]} ${it["ActionType"]}" })
        // With every type offered, the selection is customer input. Moving to `TIMEOUT` without
        // the timed-out flag gives reason UNKNOWN.
        val other = close(wechat.copy(nonCardPaymentMethodTypes = PaymentMethodType.entries), PaymentCollectionState.TIMEOUT)
        assertEquals("UNKNOWN CUSTOMER_INPUT", other.tags.let { "${it["NonCardPaymentMethodSelectionFailureReason"]} ${it["ActionType"]}" })
        // This close has no open before it and sends nothing, so the count stays at the three
        // closes above.
        logger.closeLog(data, PaymentCollectionState.CANCEL)
        assertEquals(3, sent.size)
    }

    @Test
    fun actionRequiredStageRecordsSuccessTimeoutCancelAndUnknown() {
        val logger = NonCardPaymentMethodActionRequiredLogger(healthLogger, endToEnd)
        // Opens and closes at once, then returns the tags of the metric just sent.
        fun close(data: PaymentCollectionData, next: PaymentCollectionState): Map<String, String> {
            logger.openLog()
            logger.closeLog(data, next)
            return sent.last().tags
        }
        // The attempt finished automatically, and the timed-out flag is also set, to show that it
        // does not override a finish.
        val finished = wechat.copy(chargeAttempt = NonCardPaymentMethodCompletedAttempt(CompletionMethod.AUTOMATIC), isTimedOut = true)

        assertEquals(
            mapOf("Scope" to "NonCardPaymentMethodActionRequired", "PaymentMethodType" to "WECHAT_PAY", "CompletionMethod" to "AUTOMATIC"),
            close(finished, PaymentCollectionState.FINISHED),
        )
        assertEquals(StageScope.Outcome.SUCCESS, sent.last().payment_collection?.non_card_payment_method_action_required?.outcome)
        // The failure-reason tag key is the simple name of the failure-reason class.
        val reason = NonCardPaymentMethodActionRequiredFailureReason::class.java.simpleName
        // The timed-out flag wins over the cancel transition and gives reason TIMEOUT with outcome
        // FAILURE.
        assertEquals("TIMEOUT", close(data.copy(isTimedOut = true), PaymentCollectionState.CANCEL)[reason])
        assertEquals(StageScope.Outcome.FAILURE, sent.last().payment_collection?.non_card_payment_method_action_required?.outcome)
        // A cancel without the flag is a merchant cancel.
        assertEquals("MERCHANT_CANCELLED", close(data, PaymentCollectionState.CANCEL)[reason])
        // Any other next state, here `EMPTY`, gives reason UNKNOWN.
        assertEquals("UNKNOWN", close(data, PaymentCollectionState.EMPTY)[reason])
    }
}
