package com.stripe.core.paymentcollection

sealed class DynamicCurrencyConversionSelectionStatus {
    /**
     * The selection state of the DCC prompt.
     */
    data class DynamicCurrencyConversionSelected(val selected: Boolean) :
        DynamicCurrencyConversionSelectionStatus()

    /**
     * DCC selection has not been requested.
     */
    object NotRequested : DynamicCurrencyConversionSelectionStatus()

    /**
     * DCC selection has been requested.
     */
    object Requested : DynamicCurrencyConversionSelectionStatus()
}
