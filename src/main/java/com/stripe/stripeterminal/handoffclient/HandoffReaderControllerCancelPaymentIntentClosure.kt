/*
 * Converts a cancel-payment-intent RPC reply into the PaymentIntent that a caller awaits through
 * the deferred. A decoded response can still describe a failure, so it is mapped through toResult,
 * and each branch completes the deferred. Errors reported to the listener outside the response
 * content arrive through handleException instead.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.CancelPaymentIntentResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.CancelPaymentIntentResponseExtensions.CancelPaymentIntentResponseResult
import com.stripe.stripeterminal.internal.common.extensions.CancelPaymentIntentResponseExtensions.toResult
import kotlinx.coroutines.CompletableDeferred

internal class HandoffReaderControllerCancelPaymentIntentClosure(
    private val deferred: CompletableDeferred<PaymentIntent>,
    adapter: ProtoAdapter<CancelPaymentIntentResponse>
) : HandoffAidlRpcListener<CancelPaymentIntentResponse>(adapter) {

    override fun handleResponseContent(result: CancelPaymentIntentResponse) {
        // An Error case completes the deferred with the exception carried in the response rather
        // than a PaymentIntent, so awaiting callers throw.
        when (val parsedResult = result.toResult()) {
            is CancelPaymentIntentResponseResult.Error ->
                deferred.completeExceptionally(parsedResult.exception)
            is CancelPaymentIntentResponseResult.Success ->
                deferred.complete(parsedResult.paymentIntent)
        }
    }

    override fun handleException(e: TerminalException) {
        deferred.completeExceptionally(e)
    }
}
