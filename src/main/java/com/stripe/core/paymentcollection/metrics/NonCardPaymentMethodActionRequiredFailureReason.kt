/*
 * Failure reasons tagged when a non-card action-required stage closes unsuccessfully.
 */
package com.stripe.core.paymentcollection.metrics

internal enum class NonCardPaymentMethodActionRequiredFailureReason {
    UNKNOWN,
    MERCHANT_CANCELLED,
    CUSTOMER_CANCELLED,
    TIMEOUT,
}
