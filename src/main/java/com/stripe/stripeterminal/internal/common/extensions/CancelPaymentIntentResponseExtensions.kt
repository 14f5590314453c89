/*
 * Turns a cancel-payment-intent response into a value: Success with the SDK PaymentIntent, or
 * Error with whatever the conversion threw, so callers branch on a type instead of catching.
 */
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.proto.api.sdk.CancelPaymentIntentResponse
import com.stripe.stripeterminal.external.models.PaymentIntent

object CancelPaymentIntentResponseExtensions {
    sealed class CancelPaymentIntentResponseResult {
        data class Success(val paymentIntent: PaymentIntent) : CancelPaymentIntentResponseResult()
        data class Error(val exception: Throwable) : CancelPaymentIntentResponseResult()
    }

    /**
     * A response whose intent is null ends as Error, holding the IllegalStateException that
     * toSdkPaymentIntent throws.
     */
    fun CancelPaymentIntentResponse.toResult(): CancelPaymentIntentResponseResult =
        runCatching { CancelPaymentIntentResponseResult.Success(intent.toSdkPaymentIntent()) }
            .getOrElse { CancelPaymentIntentResponseResult.Error(it) }
}
