/*
 * Converts a cancel-setup-intent RPC reply into the SetupIntent that a caller awaits through the
 * deferred. The response is mapped with toResult. Its Error or Success case decides whether the
 * waiting coroutine throws or receives the returned SetupIntent.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.CancelSetupIntentResponse
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.CancelSetupIntentResponseExtensions.CancelSetupIntentResponseResult
import com.stripe.stripeterminal.internal.common.extensions.CancelSetupIntentResponseExtensions.toResult
import kotlinx.coroutines.CompletableDeferred

internal class HandoffReaderControllerCancelSetupIntentClosure(
    private val deferred: CompletableDeferred<SetupIntent>,
    adapter: ProtoAdapter<CancelSetupIntentResponse>,
) : HandoffAidlRpcListener<CancelSetupIntentResponse>(adapter) {

    override fun handleResponseContent(result: CancelSetupIntentResponse) {
        when (val parsedResult = result.toResult()) {
            is CancelSetupIntentResponseResult.Error ->
                deferred.completeExceptionally(parsedResult.exception)
            is CancelSetupIntentResponseResult.Success ->
                deferred.complete(parsedResult.setupIntent)
        }
    }

    override fun handleException(e: TerminalException) {
        // Errors reported to the listener outside the response content are passed to the awaiting
        // caller unchanged.
        deferred.completeExceptionally(e)
    }
}
