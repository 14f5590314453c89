/*
 * Checks the repository built by ConnectivityModule's factory. It turns a general connectivity
 * status flow into a Boolean state by pinging a health-check path, and it retries a failed ping. A
 * MutableStateFlow supplies the status, and an OkHttp interceptor sends every request to a
 * MockWebServer, so the test queues the responses.
 */
package com.stripe.core.connectivity

import com.stripe.core.connectivity.dagger.ConnectivityModule_ProvideNetworkConnectivityRepositoryFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultArmadaNetworkConnectivityRepositoryTest {
    private val server = MockWebServer().apply { start() }
    private val status = MutableStateFlow(ConnectivityStatus.AVAILABLE)

    // The health-check host is pointed at the local server; nothing reaches the network.
    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val url = chain.request().url
            // Only the encoded path is kept, so the original scheme, host and query are dropped.
            chain.proceed(chain.request().newBuilder().url(server.url(url.encodedPath)).build())
        }
        .build()

    private val repository = ConnectivityModule_ProvideNetworkConnectivityRepositoryFactory.create(
        {
            object : ConnectivityRepository {
                override val generalConnectivityStatusFlow: Flow<ConnectivityStatus> = status
                override fun getIpAddress(): String? = null
            }
        },
        { client },
    ).get()

    @After
    fun tearDown() = server.close()

    @Test
    fun failedPingIsRetriedThenSuccessIsEmittedOnceAndOtherStatusesAreFalse() = runBlocking {
        // The sequence is 503 then 200: the first ping fails and gives false, the retry succeeds
        // and gives true. Exactly two requests reach the server.
        server.enqueue(MockResponse(code = 503))
        server.enqueue(MockResponse(code = 200))
        val seen = mutableListOf<Boolean>()

        withTimeout(10_000) {
            repository.networkConnectivityState.take(4).collect {
                seen += it
                // Status is changed from inside collect after each emission. UNAVAILABLE and
                // UNKNOWN must each give false without another ping, which the request count of 2
                // confirms.
                if (seen.size == 2) status.value = ConnectivityStatus.UNAVAILABLE
                if (seen.size == 3) status.value = ConnectivityStatus.UNKNOWN
            }
        }

        assertEquals(listOf(false, true, false, false), seen)
        assertEquals(2, server.requestCount)
        // takeRequest returns the first recorded request, which shows the ping path.
        assertEquals("/healthcheck", server.takeRequest().url.encodedPath)
    }
}
