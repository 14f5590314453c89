/*
 * Maps each payment collection state to how long it may last before timing out, or to null when
 * this supplier sets no timeout. The when names every state and has no else branch, so it must
 * stay exhaustive: adding a state won't compile until it is placed in one of the groups.
 */
package com.stripe.core.paymentcollection

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class DefaultPaymentCollectionTimeoutSupplier : PaymentCollectionTimeoutSupplier {
    override fun get(state: PaymentCollectionState): Duration? = when (state) {
        PaymentCollectionState.ONLINE_AUTHORIZATION,
        PaymentCollectionState.ONLINE_CONFIRMATION,
        PaymentCollectionState.NON_CARD_PAYMENT_METHOD_CONFIRMATION,
        PaymentCollectionState.PASSTHROUGH_CONFIRMATION -> {
            // States waiting on an online authorization or a confirmation get the longest limit.
            60.seconds
        }

        PaymentCollectionState.INTERSTITIAL,
        PaymentCollectionState.CANCEL,
        PaymentCollectionState.RECOVERABLE_ERROR_SUMMARY,
        PaymentCollectionState.PROCESSING -> {
            // These four states time out after 30 seconds, half the online limit.
            30.seconds
        }

        PaymentCollectionState.MANUAL_ENTRY,
        PaymentCollectionState.PIN_ENTRY,
        PaymentCollectionState.APPLICATION_SELECTION,
        PaymentCollectionState.ACCOUNT_SELECTION,
        PaymentCollectionState.NON_CARD_PAYMENT_METHOD_SELECTION,
        PaymentCollectionState.DCC_SELECTION,
        PaymentCollectionState.COLLECTION,
        PaymentCollectionState.EMPTY,
        PaymentCollectionState.TIMEOUT,
        PaymentCollectionState.FINISHED,
        PaymentCollectionState.DISPLAY_CART_PRE_COLLECTION,
        PaymentCollectionState.DISPLAY_CART_POST_COLLECTION,
        PaymentCollectionState.TIPPING_SELECTION,
        PaymentCollectionState.COLLECTION_COMPLETE,
        PaymentCollectionState.NON_CARD_PAYMENT_METHOD_ACTION_REQUIRED,
        PaymentCollectionState.COLLECT_PAYMENT_METHOD_API_ERROR,
        PaymentCollectionState.MAGSTRIPE_PIN_ENTRY,
        PaymentCollectionState.LANGUAGE_SELECTION,
        PaymentCollectionState.REMOVE_CARD,
        PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN,
        PaymentCollectionState.ONLINE_AUTHORIZATION_MAG_STRIPE -> {
            // Null means this supplier sets no timeout, which covers cardholder-input states such
            // as PIN entry and manual entry.
            null
        }
    }
}
