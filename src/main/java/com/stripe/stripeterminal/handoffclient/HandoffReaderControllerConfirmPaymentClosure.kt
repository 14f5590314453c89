/*
 * Bridges a confirm-payment RPC callback into a coroutine result. The adapter goes to the base
 * listener, which delivers either a response or a TerminalException. toResult turns the response
 * into a PaymentIntent that completes the deferred, or into an exception that fails it. Only the
 * exception path also calls the controller's finishReaderActivity.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.ConfirmPaymentResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.ConfirmPaymentResponseExtensions
import kotlinx.coroutines.CompletableDeferred

internal class HandoffReaderControllerConfirmPaymentClosure(
    private val deferred: CompletableDeferred<PaymentIntent>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<ConfirmPaymentResponse>,
) : HandoffAidlRpcListener<ConfirmPaymentResponse>(adapter) {
    override fun handleResponseContent(result: ConfirmPaymentResponse) {
        when (val res = ConfirmPaymentResponseExtensions.toResult(result)) {
            is ConfirmPaymentResponseExtensions.ConfirmPaymentResponseResult.Error -> {
                deferred.completeExceptionally(res.exception)
            }

            is ConfirmPaymentResponseExtensions.ConfirmPaymentResponseResult.Success -> {
                deferred.complete(res.paymentIntent)
            }
        }
    }

    override fun handleException(e: TerminalException) {
        // This runs before the deferred fails, so it has already been called by the time the
        // awaiting caller resumes with the exception.
        controller.finishReaderActivity()
        deferred.completeExceptionally(e)
    }
}
