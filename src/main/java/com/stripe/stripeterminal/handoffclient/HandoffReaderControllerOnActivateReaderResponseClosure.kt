/*
 * Turns a deferred ActivateTerminalResponse into a suspending function of a CoroutineScope.
 * Invoking it suspends until the deferred completes, and rethrows the stored exception if the
 * deferred failed.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.proto.api.sdk.ActivateTerminalResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal class HandoffReaderControllerOnActivateReaderResponseClosure(
    private val deferred: CompletableDeferred<ActivateTerminalResponse>,
) : suspend (CoroutineScope) -> ActivateTerminalResponse {
    override suspend fun invoke(scope: CoroutineScope): ActivateTerminalResponse {
        return deferred.await()
    }
}
