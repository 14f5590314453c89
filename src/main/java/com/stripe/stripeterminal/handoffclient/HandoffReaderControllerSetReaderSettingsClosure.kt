/*
 * Completes the deferred that awaitSetReaderSettings waits on. The response's settings, converted
 * by the controller and passed through getOrDefault, complete it normally. An error completes it
 * exceptionally, so the awaiting caller throws that TerminalException.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.SetReaderSettingsResponse
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class HandoffReaderControllerSetReaderSettingsClosure(
    private val deferred: CompletableDeferred<ReaderSettings>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<SetReaderSettingsResponse>,
) : HandoffAidlRpcListener<SetReaderSettingsResponse>(adapter) {

    override fun handleResponseContent(result: SetReaderSettingsResponse) {
        // When result.response is null, the conversion is skipped and getOrDefault receives null.
        deferred.complete(controller.getOrDefault(result.response?.let { controller.getReaderSettings(it) }))
    }

    override fun handleException(e: TerminalException) {
        deferred.completeExceptionally(e)
    }
}
