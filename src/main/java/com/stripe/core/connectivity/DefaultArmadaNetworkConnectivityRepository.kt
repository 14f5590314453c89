/*
 * Turns the general connectivity status into a Boolean flow that is confirmed by an HTTP health
 * check. AVAILABLE starts GET requests that are retried with exponential backoff until one
 * succeeds, while UNAVAILABLE or UNKNOWN emit false at once. Because transformLatest is used, a
 * new upstream status cancels any retry loop that is still running.
 */
package com.stripe.core.connectivity

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive
import okhttp3.OkHttpClient
import okhttp3.Request

class DefaultArmadaNetworkConnectivityRepository(
    private val connectivityRepository: ConnectivityRepository,
    private val httpClient: OkHttpClient
) : ArmadaNetworkConnectivityRepository {
    override val networkConnectivityState: Flow<Boolean>
        get() = connectivityRepository.generalConnectivityStatusFlow
            .map {
                when (it) {
                    ConnectivityStatus.AVAILABLE -> true
                    ConnectivityStatus.UNAVAILABLE, ConnectivityStatus.UNKNOWN -> false
                }
            }
            .transformLatest { isConnected ->
                if (isConnected) {
                    var pingDelay = INITIAL_DELAY

                    do {
                        // Any exception thrown by the call, such as an IO failure, counts as a
                        // failed ping instead of ending the flow.
                        val pingSuccessful = runCatching {
                            httpClient.newCall(
                                Request.Builder()
                                    .url(HEALTH_CHECK_URL)
                                    .get()
                                    .build()
                            ).execute().use {
                                it.body?.close()
                                it.isSuccessful
                            }
                        }.getOrDefault(false)

                        if (!pingSuccessful) {
                            // Each failed attempt emits false, so collectors see repeated false
                            // values while retrying; the success is emitted once, after the loop.
                            emit(false)

                            // This delay can be cancelled, so a newer upstream status stops the
                            // wait here.
                            delay(pingDelay)

                            // Exponential backoff, capped at MAX_DELAY
                            pingDelay = (pingDelay * RETRY_FACTOR).coerceAtMost(MAX_DELAY)
                        }
                    } while (currentCoroutineContext().isActive && !pingSuccessful)

                    // Skips emitting true when the loop ended because the coroutine was cancelled
                    // rather than because a ping succeeded.
                    if (currentCoroutineContext().isActive) {
                        emit(true)
                    }
                } else {
                    emit(false)
                }
            }

    companion object {
        private const val HEALTH_CHECK_URL = "https://api.stripe.com/healthcheck"
        private const val RETRY_FACTOR = 2
        /**
         * Waits run 100, 200, 400 ms and so on, doubling until 51,200 ms, after which the next
         * value is capped at 60,000 ms.
         */
        private val INITIAL_DELAY = TimeUnit.MILLISECONDS.toMillis(100)
        private val MAX_DELAY = TimeUnit.MINUTES.toMillis(1)
    }
}
