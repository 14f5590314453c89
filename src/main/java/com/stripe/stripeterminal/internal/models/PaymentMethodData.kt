package com.stripe.stripeterminal.internal.models

import com.stripe.proto.model.rest.PaymentIntent
import com.stripe.proto.model.sdk.PaymentMethod

/** The payment method the reader collected, with the intent it was collected for. */
data class PaymentMethodData(val ipPaymentMethod: PaymentMethod?, val paymentIntent: PaymentIntent?)
