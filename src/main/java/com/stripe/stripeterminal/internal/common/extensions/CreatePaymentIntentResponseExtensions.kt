/*
 * Converts a create-payment-intent response into Success with the SDK PaymentIntent, or into Error
 * with the exception thrown while converting, such as the one for a missing intent.
 */
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.proto.api.sdk.CreatePaymentIntentResponse
import com.stripe.stripeterminal.external.models.PaymentIntent

object CreatePaymentIntentResponseExtensions {
    sealed class CreatePaymentIntentResponseResult {
        data class Success(val paymentIntent: PaymentIntent) : CreatePaymentIntentResponseResult()
        data class Error(val exception: Throwable) : CreatePaymentIntentResponseResult()
    }

    /**
     * A status string with no matching PaymentIntentStatus does not fail here; it still yields
     * Success, with a null status.
     */
    fun CreatePaymentIntentResponse.toResult(): CreatePaymentIntentResponseResult =
        runCatching { CreatePaymentIntentResponseResult.Success(intent.toSdkPaymentIntent()) }
            .getOrElse { CreatePaymentIntentResponseResult.Error(it) }
}
