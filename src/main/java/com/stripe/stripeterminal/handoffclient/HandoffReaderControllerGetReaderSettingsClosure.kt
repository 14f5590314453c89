/*
 * Completes the deferred that awaitGetReaderSettings waits on. A decoded response is turned into
 * ReaderSettings through the controller, and an error completes the deferred exceptionally so the
 * awaiting caller throws it.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.GetReaderSettingsResponse
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class HandoffReaderControllerGetReaderSettingsClosure(
    private val deferred: CompletableDeferred<ReaderSettings>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<GetReaderSettingsResponse>,
) : HandoffAidlRpcListener<GetReaderSettingsResponse>(adapter) {
    override fun handleResponseContent(result: GetReaderSettingsResponse) {
        // A null response field skips the conversion, so getOrDefault receives null.
        val readerSettings = result.response?.let { controller.getReaderSettings(it) }
        deferred.complete(controller.getOrDefault(readerSettings))
    }

    override fun handleException(e: TerminalException) {
        deferred.completeExceptionally(e)
    }
}
