/*
 * Runs one timeout for the current payment-collection state: start drops any pending timer, asks
 * the supplier for the state's limit, and launches a coroutine on the given scope that waits, logs
 * and then calls onTimeout. cancel stops the pending wait.
 */
package com.stripe.core.paymentcollection

import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration

/** How long a payment-collection state may last; null: no limit. */
fun interface PaymentCollectionTimeoutSupplier {
    fun get(state: PaymentCollectionState): Duration?
}

/** Times the current state out after its supplied timeout, on the given scope. */
class PaymentCollectionStateTimer(
    private val scope: CoroutineScope,
    private val timeoutSupplier: PaymentCollectionTimeoutSupplier,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) {
    private var job: Job? = null

    fun start(state: PaymentCollectionState, onTimeout: () -> Unit) {
        cancel()
        // Because cancel ran first, a state with no limit still clears the previous state's timer,
        // so that timer cannot fire during the new state.
        val timeout = timeoutSupplier.get(state) ?: return
        job = scope.launch {
            delay(timeout)
            logger.i("State timed out", "state" to state, "timeout" to timeout)
            onTimeout()
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
