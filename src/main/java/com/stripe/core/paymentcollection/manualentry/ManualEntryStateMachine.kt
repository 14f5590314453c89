/*
 * Drives manual card entry between its steps: each transitionTo call records the new step, runs
 * that step's handler, and then reports the step to the injected logger. The state starts at EMPTY
 * and changes only through transitionTo.
 */
package com.stripe.core.paymentcollection.manualentry

import com.stripe.jvmcore.logging.terminal.log.Log
import javax.inject.Inject
import javax.inject.Singleton

private val LOGGER = Log.getLogger(ManualEntryStateMachine::class.java)

/** Logs the manual-entry steps. */
interface ManualEntryLoggerInterface {
    fun onStateEntered(state: ManualEntryState)
}

/** Moves manual card entry between its steps, one handler each, and logs each step it enters. */
@Singleton
class ManualEntryStateMachine @Inject constructor(
    emptyHandler: EmptyHandler,
    configureReaderHandler: ConfigureReaderHandler,
    zipCodeHandler: ZipCodeHandler,
    confirmDetailsHandler: ConfirmDetailsHandler,
    panEntryHandler: PanEntryHandler,
    expiryDateEntryHandler: ExpiryDateEntryHandler,
    cvvEntryHandler: CvvEntryHandler,
    finishedHandler: FinishedHandler,
    private val manualEntryLogger: ManualEntryLoggerInterface,
) {
    /**
     * All eight states have a handler here, so getValue in transitionTo finds one for any state
     * passed in.
     */
    private val handlers = listOf(
        emptyHandler, configureReaderHandler, zipCodeHandler, confirmDetailsHandler,
        panEntryHandler, expiryDateEntryHandler, cvvEntryHandler, finishedHandler,
    ).associateBy { it.state }

    var state = ManualEntryState.EMPTY
        private set

    fun transitionTo(to: ManualEntryState) {
        LOGGER.i("Manual entry transition", "from" to state, "to" to to)
        // This is set before the handler runs, and after the log line above has read the old value
        // as "from". Nothing checks it against the current step, so moving to the same step
        // repeats onEnter and the logging.
        state = to
        handlers.getValue(to).onEnter()
        manualEntryLogger.onStateEntered(to)
    }
}
