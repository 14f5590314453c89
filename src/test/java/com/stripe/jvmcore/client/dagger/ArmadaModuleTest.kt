/*
 * Builds the cRPC client from the providers of `ArmadaModule` and checks that it keeps the given
 * HTTP client, request context, interceptor and log writer. The base URL comes from the
 * environment provider each time it is asked for, so later environment changes reach the built
 * client. Each API provider wraps that one client.
 */
package com.stripe.jvmcore.client.dagger

import com.stripe.jvmcore.crpcclient.CrpcClient
import com.stripe.jvmcore.crpcclient.CustomCrpcInterceptor
import com.stripe.jvmcore.environment.Environment
import com.stripe.jvmcore.environment.EnvironmentProvider
import com.stripe.jvmcore.logwriter.LogWriter
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ArmadaModuleTest {
    @Test
    fun crpcClientIsBuiltFromTheEnvironmentAndItsPartsAndServesTheApis() {
        // A `var`, so the test can swap the environment after the client is built.
        var environment = Environment(armadaApiUrl = "https://armada.test/")
        val urlProvider = ArmadaModule_ProvideServiceUrlProviderFactory.provideServiceUrlProvider(
            object : EnvironmentProvider {
                // A custom getter reads the variable on every access instead of storing its first
                // value.
                override val environment get() = environment
            }
        )
        val context = object : CrpcClient.CrpcRequestContextProvider {
            override val sessionToken: String? = "token"
        }
        val interceptor = object : CustomCrpcInterceptor {}
        val logWriter = object : LogWriter {
            override fun write(tag: String, message: String) = Unit
        }
        val http = OkHttpClient()

        val client = ArmadaModule_ProvideCrpcClientFactory.provideCrpcClient(http, urlProvider, context, interceptor, logWriter)

        assertSame(http, client.httpClient)
        assertSame(context, client.requestContextProvider)
        assertSame(logWriter, client.logWriter)
        // The one custom interceptor becomes a one-element list.
        assertEquals(listOf(interceptor), client.customInterceptors)
        environment = Environment(armadaApiUrl = "https://other.test/")
        // The URL read after the swap is the new one, which shows the client looks up the base URL
        // per request and does not store it at build time.
        assertEquals("https://other.test/", client.baseUrlProvider.getBaseUrl())
        // Each of the four APIs is built around the very client passed in.
        assertSame(client, ArmadaModule_ProvideArmadaApiFactory.provideArmadaApi(client).crpcClient)
        assertSame(client, ArmadaModule_ProvideAuthenticationApiFactory.provideAuthenticationApi(client).crpcClient)
        assertSame(client, ArmadaModule_ProvideReaderEventApiFactory.provideReaderEventApi(client).crpcClient)
        assertSame(client, ArmadaModule_ProvideIotApiFactory.provideIotApi(client).crpcClient)
    }
}
