/*
 * Wraps a CompletableDeferred as a suspending function of a CoroutineScope, so callers expecting
 * such a lambda can wait for the response.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.proto.api.sdk.DiscoverReadersResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Awaits a deferred [DiscoverReadersResponse].
 */
internal class HandoffReaderControllerDiscoverReadersResponseClosure(
    private val deferred: CompletableDeferred<DiscoverReadersResponse>,
) : suspend (CoroutineScope) -> DiscoverReadersResponse {
    /**
     * Suspends until the deferred completes; if it failed, await rethrows that exception to the
     * caller.
     */
    override suspend fun invoke(scope: CoroutineScope): DiscoverReadersResponse {
        return deferred.await()
    }
}
