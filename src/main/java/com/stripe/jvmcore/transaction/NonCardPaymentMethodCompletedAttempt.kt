package com.stripe.jvmcore.transaction

/** A charge attempt completed with a non-card payment method, and how it was completed. */
data class NonCardPaymentMethodCompletedAttempt(val completionMethod: CompletionMethod?) {
    enum class CompletionMethod { AUTOMATIC, MANUAL }
}
