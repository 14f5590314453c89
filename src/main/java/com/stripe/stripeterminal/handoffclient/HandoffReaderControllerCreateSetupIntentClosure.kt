/*
 * Adapts a create-setup-intent RPC callback to a CompletableDeferred. toResult turns the response
 * into either a SetupIntent, which completes the deferred, or an exception, which fails it. A
 * TerminalException from the listener fails it too. Unlike the confirm-payment listener, it holds
 * no controller and takes no other action on failure.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.CreateSetupIntentResponse
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.CreateSetupIntentResponseExtensions
import kotlinx.coroutines.CompletableDeferred

internal class HandoffReaderControllerCreateSetupIntentClosure(
    private val deferred: CompletableDeferred<SetupIntent>,
    adapter: ProtoAdapter<CreateSetupIntentResponse>,
) : HandoffAidlRpcListener<CreateSetupIntentResponse>(adapter) {
    override fun handleResponseContent(result: CreateSetupIntentResponse) {
        // A delivered response does not mean success: toResult can yield an Error, and its
        // exception is passed on unchanged.
        when (val res = CreateSetupIntentResponseExtensions.toResult(result)) {
            is CreateSetupIntentResponseExtensions.CreateSetupIntentResponseResult.Error -> {
                deferred.completeExceptionally(res.exception)
            }

            is CreateSetupIntentResponseExtensions.CreateSetupIntentResponseResult.Success -> {
                deferred.complete(res.setupIntent)
            }
        }
    }

    override fun handleException(e: TerminalException) {
        deferred.completeExceptionally(e)
    }
}
