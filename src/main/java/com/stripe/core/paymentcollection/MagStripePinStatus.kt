package com.stripe.core.paymentcollection

import com.stripe.core.paymentcollection.metrics.PinEntryFailureReason

sealed class MagStripePinStatus {
    /**
     * Mag Stripe PIN entry is not needed
     * for this transaction.
     */
    object NotNeeded : MagStripePinStatus()

    /**
     * Mag Stripe PIN entry is needed,
     * but hasn't been collected.
     */
    object ToCollect : MagStripePinStatus()

    /**
     * Mag Stripe PIN entry was bypassed.
     */
    object Bypassed : MagStripePinStatus()

    /**
     * Mag Stripe PIN entry was collected.
     */
    object Collected : MagStripePinStatus()

    /**
     * The user failed to enter the PIN code correctly.
     */
    data class Failed(val reason: PinEntryFailureReason) : MagStripePinStatus()
}
