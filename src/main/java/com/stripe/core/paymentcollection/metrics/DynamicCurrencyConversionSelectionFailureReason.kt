/*
 * Reasons a currency conversion selection fails, including cancellation by either party.
 */
package com.stripe.core.paymentcollection.metrics

internal enum class DynamicCurrencyConversionSelectionFailureReason {
    UNKNOWN,
    MERCHANT_CANCELLED,
    CUSTOMER_CANCELLED,
}
