/*
 * Completes the caller's deferred when a cancel of setup intent payment method collection returns,
 * so a suspended caller resumes with Unit or rethrows the TerminalException.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

/**
 *  Listener for awaiting a cancelled setup intent payment method collection. Reuses the
 *  `CancelCollectPaymentMethodResponse` type.
 */
internal class HandoffReaderControllerCancelCollectSetupIntentPaymentMethodClosure(
    private val deferred: CompletableDeferred<Unit>,
    adapter: ProtoAdapter<CancelCollectPaymentMethodResponse>,
) : HandoffAidlRpcListener<CancelCollectPaymentMethodResponse>(adapter) {

    override fun handleResponseContent(result: CancelCollectPaymentMethodResponse) {
        // The decoded response carries no result the caller needs, so its content is discarded.
        deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException) {
        deferred.completeExceptionally(e)
    }
}
