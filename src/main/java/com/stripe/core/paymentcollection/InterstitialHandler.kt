/*
 * Drives the INTERSTITIAL payment collection state. On entry it emits an interstitial prompt and a
 * collection-complete event flagged as interstitial. On each data update it either moves to manual
 * entry or starts collection if needed. Leaving the state starts the collection event logger.
 */
package com.stripe.core.paymentcollection

import com.stripe.core.hardware.paymentcollection.CollectionCompletedModel
import com.stripe.jvmcore.logging.terminal.log.Log

class InterstitialHandler(timer: PaymentCollectionStateTimer) :
    PaymentCollectionStateHandler(
        PaymentCollectionState.INTERSTITIAL,
        timer,
        Log.getLogger(InterstitialHandler::class.java)
    ) {
    override fun onPaymentCollectionDataUpdate(
        new: PaymentCollectionData,
        old: PaymentCollectionData?
    ) {
        super.onPaymentCollectionDataUpdate(new, old)

        // Manual entry wins, and the early return stops collection from also starting on the same
        // update.
        if (new.shouldStartManualEntry) {
            transitionTo(
                PaymentCollectionState.MANUAL_ENTRY,
                "Manual entry required."
            )
            return
        }

        startCollectionIfNeeded(new)
    }

    override fun onEnter(
        current: PaymentCollectionData?,
        from: PaymentCollectionState?
    ) {
        super.onEnter(current, from)
        // With null data, neither event is emitted.
        current?.run {
            yieldEvent(PresentInterstitialEvent(current.selectedLanguage))
            yieldEvent(
                CollectionCompleteEvent(
                    CollectionCompletedModel(
                        collectionResultType = collectionResultType,
                        amount = amount,
                        isInterstitial = true
                    )
                )
            )
        }
    }

    override fun onExit(to: PaymentCollectionState) {
        super.onExit(to)
        // This runs after the base exit logic, so the logger starts only once the state is left.
        collectionEventLogger.start()
    }
}
