package com.stripe.core.paymentcollection.metrics

/** Why a PIN entry failed. */
enum class PinEntryFailureReason { UNKNOWN, MERCHANT_CANCELLED, CUSTOMER_CANCELLED }
