/*
 * Suspends until the wrapped deferred holds a SetupIntent and returns it. An exceptional
 * completion is rethrown by await rather than returned.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.SetupIntent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal class HandoffReaderControllerCreateSetupIntentAwaitClosure(
    private val deferred: CompletableDeferred<SetupIntent>,
) : suspend (CoroutineScope) -> SetupIntent {
    override suspend fun invoke(scope: CoroutineScope): SetupIntent {
        return deferred.await()
    }
}
