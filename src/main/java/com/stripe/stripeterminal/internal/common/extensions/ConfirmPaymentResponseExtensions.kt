/*
 * Converts a confirm-payment response into Success with the SDK PaymentIntent, or into Error with
 * any Throwable raised on the way.
 */
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.proto.api.sdk.ConfirmPaymentResponse
import com.stripe.stripeterminal.external.models.PaymentIntent

object ConfirmPaymentResponseExtensions {
    sealed class ConfirmPaymentResponseResult {
        data class Success(val paymentIntent: PaymentIntent) : ConfirmPaymentResponseResult()
        data class Error(val exception: Throwable) : ConfirmPaymentResponseResult()
    }

    /**
     * Unlike most of its neighbours, this takes the response as a parameter rather than a
     * receiver, so calls read ConfirmPaymentResponseExtensions.toResult(response).
     */
    fun toResult(response: ConfirmPaymentResponse): ConfirmPaymentResponseResult =
        runCatching { ConfirmPaymentResponseResult.Success(response.intent.toSdkPaymentIntent()) }
            .getOrElse { ConfirmPaymentResponseResult.Error(it) }
}
