/*
 * Defines the manual-entry steps and one handler per step. Every handler inherits the same
 * onEnter: it logs its step at debug level and passes a ManualEntryStateEvent carrying that step
 * to the injected PaymentCollectionEventDelegate. Subclasses only bind a fixed state, and all but
 * the expiry-date and CVV handlers are singletons.
 */
package com.stripe.core.paymentcollection.manualentry

import com.stripe.core.paymentcollection.PaymentCollectionEventDelegate
import com.stripe.core.paymentcollection.UserInteractionEvent
import com.stripe.jvmcore.logging.terminal.log.Log
import javax.inject.Inject
import javax.inject.Singleton

private val LOGGER = Log.getLogger(ManualEntryState::class.java)

/** The steps of manual card entry, one handler each. */
enum class ManualEntryState {
    // Declaration order is not the order the steps run in; the state machine goes only where
    // transitionTo sends it.
    EMPTY,
    CONFIGURE_READER,
    PAN_ENTRY,
    EXPIRY_DATE_ENTRY,
    CVV_ENTRY,
    ZIP_CODE,
    CONFIRM_DETAILS,
    FINISHED,
}

/** Asks the customer's screen to show a manual-entry step. */
data class ManualEntryStateEvent(val state: ManualEntryState) : UserInteractionEvent()

/** Handles one manual-entry step: entering it yields the step to the event delegate. */
open class ManualEntryStateHandler(
    val state: ManualEntryState,
    private val eventDelegate: PaymentCollectionEventDelegate,
) {
    /**
     * This returns only after the delegate's onEvent returns, so transitionTo calls the step
     * logger after the delegate has handled the event.
     */
    fun onEnter() {
        LOGGER.d("Manual entry step", "state" to state)
        eventDelegate.onEvent(ManualEntryStateEvent(state))
    }
}

@Singleton
class EmptyHandler @Inject constructor(eventDelegate: PaymentCollectionEventDelegate) :
    ManualEntryStateHandler(ManualEntryState.EMPTY, eventDelegate)

@Singleton
class ConfigureReaderHandler @Inject constructor(eventDelegate: PaymentCollectionEventDelegate) :
    ManualEntryStateHandler(ManualEntryState.CONFIGURE_READER, eventDelegate)

@Singleton
class PanEntryHandler @Inject constructor(eventDelegate: PaymentCollectionEventDelegate) :
    ManualEntryStateHandler(ManualEntryState.PAN_ENTRY, eventDelegate)

/**
 * Unlike most handlers, this one is unscoped, so each injection gets its own instance, though it
 * always binds the same EXPIRY_DATE_ENTRY state.
 */
class ExpiryDateEntryHandler @Inject constructor(eventDelegate: PaymentCollectionEventDelegate) :
    ManualEntryStateHandler(ManualEntryState.EXPIRY_DATE_ENTRY, eventDelegate)

class CvvEntryHandler @Inject constructor(eventDelegate: PaymentCollectionEventDelegate) :
    ManualEntryStateHandler(ManualEntryState.CVV_ENTRY, eventDelegate)

@Singleton
class ZipCodeHandler @Inject constructor(eventDelegate: PaymentCollectionEventDelegate) :
    ManualEntryStateHandler(ManualEntryState.ZIP_CODE, eventDelegate)

@Singleton
class ConfirmDetailsHandler @Inject constructor(eventDelegate: PaymentCollectionEventDelegate) :
    ManualEntryStateHandler(ManualEntryState.CONFIRM_DETAILS, eventDelegate)

@Singleton
class FinishedHandler @Inject constructor(eventDelegate: PaymentCollectionEventDelegate) :
    ManualEntryStateHandler(ManualEntryState.FINISHED, eventDelegate)
