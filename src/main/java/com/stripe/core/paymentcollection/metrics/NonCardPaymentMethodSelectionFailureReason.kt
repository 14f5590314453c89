/*
 * Failure reasons for a non-card payment method selection, including cancellation by either party.
 */
package com.stripe.core.paymentcollection.metrics

internal enum class NonCardPaymentMethodSelectionFailureReason {
    UNKNOWN,
    MERCHANT_CANCELLED,
    CUSTOMER_CANCELLED,
}
