/*
 * The two choices recorded for a currency conversion selection.
 */
package com.stripe.core.paymentcollection.metrics

internal enum class DynamicCurrencyConversionSelectionResult {
    ORIGINAL,
    TARGET,
}
