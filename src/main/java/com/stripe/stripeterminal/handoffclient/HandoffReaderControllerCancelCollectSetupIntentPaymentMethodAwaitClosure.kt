/*
 * Run by awaitWith, it suspends until the wrapped CompletableDeferred<Unit> completes, or it
 * rethrows the exception it completed with.
 */
package com.stripe.stripeterminal.handoffclient

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal class HandoffReaderControllerCancelCollectSetupIntentPaymentMethodAwaitClosure(
    private val deferred: CompletableDeferred<Unit>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        return deferred.await()
    }
}
