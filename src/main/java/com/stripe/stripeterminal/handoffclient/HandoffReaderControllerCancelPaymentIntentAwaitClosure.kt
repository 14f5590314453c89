/*
 * Suspends until the wrapped deferred holds a PaymentIntent and returns it. If the deferred was
 * completed exceptionally instead, await rethrows that exception.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.PaymentIntent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal class HandoffReaderControllerCancelPaymentIntentAwaitClosure(
    private val deferred: CompletableDeferred<PaymentIntent>,
) : suspend (CoroutineScope) -> PaymentIntent {

    override suspend fun invoke(scope: CoroutineScope):
        PaymentIntent {
        return deferred.await()
    }
}
