package com.stripe.core.hardware.paymentcollection

import com.stripe.jvmcore.currency.Amount

/** Collects a payment method from the reader. */
interface PaymentCollector

/** The kind of transaction a payment collection starts with. */
enum class TransactionType { PAYMENT, REFUND }

/** A recoverable error shown to the customer. */
class RecoverableErrorModel

/** What a completed collection shows: its result type and amount, and whether it is an interstitial step. */
data class CollectionCompletedModel(
    val collectionResultType: String?,
    val amount: Amount,
    val isInterstitial: Boolean = false,
)
