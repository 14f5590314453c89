/*
 * Suspends until the wrapped deferred holds ReaderSettings and returns them. An exceptional
 * completion is rethrown by await rather than returned.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.ReaderSettings
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal class HandoffReaderControllerSetReaderSettingsAwaitClosure(
    private val deferred: CompletableDeferred<ReaderSettings>,
) : suspend (CoroutineScope) -> ReaderSettings {

    override suspend fun invoke(scope: CoroutineScope): ReaderSettings {
        return deferred.await()
    }
}
