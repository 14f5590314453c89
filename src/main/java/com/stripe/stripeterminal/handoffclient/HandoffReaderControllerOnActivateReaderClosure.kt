/*
 * Completes the deferred with the ActivateTerminalResponse as received, without inspecting its
 * content, and fails it with any TerminalException the listener reports.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.ActivateTerminalResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class HandoffReaderControllerOnActivateReaderClosure(
    private val deferred: CompletableDeferred<ActivateTerminalResponse>,
    adapter: ProtoAdapter<ActivateTerminalResponse>,
) : HandoffAidlRpcListener<ActivateTerminalResponse>(adapter) {
    override fun handleResponseContent(result: ActivateTerminalResponse) {
        deferred.complete(result)
    }

    /**
     * Only the first completion of a CompletableDeferred takes effect, so a response or exception
     * that arrives after it is ignored.
     */
    override fun handleException(e: TerminalException) {
        deferred.completeExceptionally(e)
    }
}
