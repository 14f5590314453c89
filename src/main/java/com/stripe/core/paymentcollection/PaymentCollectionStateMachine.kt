/*
 * Keeps the current payment-collection state and data, and calls that state's handler on every
 * transition and data update. Each handler is built once per state at construction and given a
 * back-reference to this machine. Through that reference, a handler moves to other states, yields
 * events to the delegate and reports timeouts.
 */
package com.stripe.core.paymentcollection

import com.stripe.core.paymentcollection.manualentry.ManualEntryState
import com.stripe.core.paymentcollection.manualentry.ManualEntryStateMachine
import com.stripe.core.paymentcollection.metrics.EventLoggers
import com.stripe.jvmcore.logging.terminal.log.Log

/**
 * Runs a payment collection through its states, one handler each. Manual entry runs the manual-entry
 * machine and is refused unless MOTO transactions are enabled.
 */
class PaymentCollectionStateMachine(
    private val eventDelegate: PaymentCollectionEventDelegate,
    val eventLoggers: EventLoggers,
    timer: PaymentCollectionStateTimer,
    private val motoTransactionsEnabled: Boolean,
    private val manualEntryStateMachine: ManualEntryStateMachine,
) {
    private val logger = Log.getLogger(PaymentCollectionStateMachine::class.java)
    /**
     * Every state gets a handler: INTERSTITIAL and MANUAL_ENTRY get their own classes, and all
     * other states get the base handler. The lateinit stateMachine is set here, before any handler
     * is called.
     */
    private val handlers = PaymentCollectionState.entries.associateWith {
        when (it) {
            PaymentCollectionState.INTERSTITIAL -> InterstitialHandler(timer)
            PaymentCollectionState.MANUAL_ENTRY -> ManualEntryHandler(timer)
            else -> PaymentCollectionStateHandler(it, timer, logger)
        }.also { handler -> handler.stateMachine = this }
    }

    var state: PaymentCollectionState? = null
        private set
    var data: PaymentCollectionData? = null
        private set

    fun transitionTo(to: PaymentCollectionState, reason: String) {
        if (to == PaymentCollectionState.MANUAL_ENTRY && !motoTransactionsEnabled) {
            logger.w("Manual entry is not enabled", "reason" to reason)
            return
        }
        val from = state
        logger.i("Transition", "from" to from, "to" to to, "reason" to reason)
        // onExit runs before the state changes and onEnter after it. A transition to the current
        // state therefore exits and re-enters it, and the base handler restarts its timer.
        from?.let { handlers.getValue(it).onExit(to) }
        state = to
        handlers.getValue(to).onEnter(data, from)
    }

    fun updateData(new: PaymentCollectionData) {
        val old = data
        data = new
        // Only the current state's handler hears of the update; before the first transition, no
        // handler is told.
        state?.let { handlers.getValue(it).onPaymentCollectionDataUpdate(new, old) }
    }

    internal fun yieldEvent(event: UserInteractionEvent) = eventDelegate.onEvent(event)

    internal fun onTimeout(timedOut: PaymentCollectionState) {
        // A timer that fires after its state was left is ignored, so a late timeout cannot pull a
        // later state into TIMEOUT.
        if (state != timedOut) return
        // Marked before the transition, so TIMEOUT's onEnter sees isTimedOut true. Null data stays
        // null.
        data = data?.copy(isTimedOut = true)
        transitionTo(PaymentCollectionState.TIMEOUT, "$timedOut timed out.")
    }

    private inner class ManualEntryHandler(timer: PaymentCollectionStateTimer) :
        PaymentCollectionStateHandler(PaymentCollectionState.MANUAL_ENTRY, timer, logger) {
        override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
            super.onEnter(current, from)
            // Entering MANUAL_ENTRY drives the manual-entry machine to CONFIGURE_READER, and
            // leaving it resets that machine to EMPTY.
            manualEntryStateMachine.transitionTo(ManualEntryState.CONFIGURE_READER)
        }

        override fun onExit(to: PaymentCollectionState) {
            super.onExit(to)
            manualEntryStateMachine.transitionTo(ManualEntryState.EMPTY)
        }
    }
}
