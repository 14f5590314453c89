package com.stripe.core.paymentcollection

import com.stripe.core.paymentcollection.metrics.StageEventLogger
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult

/**
 * Handles one state of the payment-collection state machine: times it out while it is current,
 * and lets subclasses move on, start collection and yield events.
 */
open class PaymentCollectionStateHandler(
    val state: PaymentCollectionState,
    private val timer: PaymentCollectionStateTimer,
    protected val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) {
    internal lateinit var stateMachine: PaymentCollectionStateMachine

    protected val collectionEventLogger: StageEventLogger
        get() = stateMachine.eventLoggers.stageEventLogger

    open fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        logger.d("Entered", "state" to state, "from" to from)
        timer.start(state) { stateMachine.onTimeout(state) }
    }

    open fun onExit(to: PaymentCollectionState) {
        timer.cancel()
        logger.d("Exited", "state" to state, "to" to to)
    }

    open fun onPaymentCollectionDataUpdate(new: PaymentCollectionData, old: PaymentCollectionData?) {
        logger.d("Data updated", "state" to state)
    }

    protected fun transitionTo(state: PaymentCollectionState, reason: String) {
        stateMachine.transitionTo(state, reason)
    }

    /** Moves to COLLECTION while the data holds no collection result. */
    protected fun startCollectionIfNeeded(data: PaymentCollectionData) {
        if (data.collectionResultType == null) {
            transitionTo(PaymentCollectionState.COLLECTION, "No collection result yet.")
        }
    }

    protected fun yieldEvent(event: UserInteractionEvent) {
        stateMachine.yieldEvent(event)
    }
}
