/*
 * Returns the Refund once the wrapped deferred is completed. If it was completed exceptionally,
 * await rethrows that exception to the caller.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.Refund
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal class HandoffReaderControllerConfirmInteracRefundAwaitClosure(
    private val deferred: CompletableDeferred<Refund>,
) : suspend (CoroutineScope) -> Refund {

    override suspend fun invoke(scope: CoroutineScope):
        Refund {
        return deferred.await()
    }
}
