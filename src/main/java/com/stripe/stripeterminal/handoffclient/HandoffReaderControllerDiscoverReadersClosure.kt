/*
 * Completes a deferred with the raw DiscoverReadersResponse, without converting or checking its
 * content, or fails it with the listener's TerminalException.
 * HandoffReaderControllerDiscoverReadersResponseClosure can then await such a deferred.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.DiscoverReadersResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class HandoffReaderControllerDiscoverReadersClosure(
    private val deferred: CompletableDeferred<DiscoverReadersResponse>,
    adapter: ProtoAdapter<DiscoverReadersResponse>,
) : HandoffAidlRpcListener<DiscoverReadersResponse>(adapter) {
    override fun handleResponseContent(result: DiscoverReadersResponse) {
        deferred.complete(result)
    }

    override fun handleException(e: TerminalException) {
        deferred.completeExceptionally(e)
    }
}
