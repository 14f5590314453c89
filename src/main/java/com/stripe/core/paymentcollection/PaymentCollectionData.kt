package com.stripe.core.paymentcollection

import com.stripe.jvmcore.currency.Amount
import com.stripe.stripeterminal.external.models.PaymentMethodType

/** What a payment collection knows so far; collectionResultType is null until a collection has a result. */
data class PaymentCollectionData(
    val amount: Amount,
    val selectedLanguage: String? = null,
    val collectionResultType: String? = null,
    val shouldStartManualEntry: Boolean = false,
    val isTimedOut: Boolean = false,
    val chargeAttempt: Any? = null,
    val nonCardPaymentMethodTypes: List<PaymentMethodType> = emptyList(),
    val selectedNonCardPaymentMethod: PaymentMethodType? = null,
)
