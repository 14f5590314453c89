/*
 * Converts the REST protos for payment intents, setup intents and refunds into SDK models. Each
 * function throws IllegalStateException when its receiver is null, and the response extensions
 * catch that and turn it into an Error result.
 */
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.Refund
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.proto.model.rest.PaymentIntent as ProtoPaymentIntent
import com.stripe.proto.model.rest.Refund as ProtoRefund
import com.stripe.proto.model.rest.SetupIntent as ProtoSetupIntent

internal fun ProtoPaymentIntent?.toSdkPaymentIntent(): PaymentIntent {
    val intent = this ?: throw IllegalStateException("The response has no payment intent")
    // The status is matched to a PaymentIntentStatus entry by name, ignoring case, so "canceled"
    // and "CANCELED" pick the same entry; an unknown string gives a null status rather than an
    // exception.
    return PaymentIntent(
        id = intent.id,
        amount = intent.amount,
        currency = intent.currency,
        status = PaymentIntentStatus.entries.firstOrNull { it.name.equals(intent.status, ignoreCase = true) },
    )
}

internal fun ProtoSetupIntent?.toSdkSetupIntent(): SetupIntent {
    val intent = this ?: throw IllegalStateException("The response has no setup intent")
    // An empty payment_method string becomes null, so callers see null, not "", when the intent
    // has no method.
    return SetupIntent(id = intent.id, status = intent.status, paymentMethodId = intent.payment_method.ifEmpty { null })
}

internal fun ProtoRefund?.toSdkRefund(): Refund {
    val refund = this ?: throw IllegalStateException("The response has no refund")
    // In the same way, an empty charge id is passed on as null.
    return Refund(refund.id, refund.amount, refund.currency, refund.status, refund.charge.ifEmpty { null })
}
