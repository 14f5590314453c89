/*
 * Turns the reply to a create-payment-intent RPC into the outcome of a CompletableDeferred, so a
 * coroutine can await it as a PaymentIntent or a thrown exception. A decoded response is mapped by
 * CreatePaymentIntentResponseExtensions to a Success or Error result. Transport failures reach the
 * same deferred through handleException.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.CreatePaymentIntentResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.CreatePaymentIntentResponseExtensions
import com.stripe.stripeterminal.internal.common.extensions.CreatePaymentIntentResponseExtensions.CreatePaymentIntentResponseResult
import kotlinx.coroutines.CompletableDeferred

internal class HandoffReaderControllerOnCreatePaymentIntentClosure(
    private val deferred: CompletableDeferred<PaymentIntent>,
    adapter: ProtoAdapter<CreatePaymentIntentResponse>,
) : HandoffAidlRpcListener<CreatePaymentIntentResponse>(adapter) {

    override fun handleResponseContent(result: CreatePaymentIntentResponse) {
        // The when is exhaustive over the two result kinds. Both paths complete the one deferred,
        // and a CompletableDeferred keeps only its first completion, so any later completion is
        // ignored.
        when (val parsedResult = with(CreatePaymentIntentResponseExtensions) { result.toResult() }) {
            is CreatePaymentIntentResponseResult.Success -> deferred.complete(parsedResult.paymentIntent)
            is CreatePaymentIntentResponseResult.Error -> deferred.completeExceptionally(parsedResult.exception)
        }
    }

    /**
     * A transport failure is reported like an Error result, so an awaiting caller sees the same
     * exception path either way.
     */
    override fun handleException(e: TerminalException) {
        deferred.completeExceptionally(e)
    }
}
