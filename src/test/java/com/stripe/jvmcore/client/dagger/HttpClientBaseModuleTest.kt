/*
 * Checks that the base HTTP client trusts only the pre-installed root certificates and keeps the
 * interceptors and event listener it is given. The roots come from the TLS module's provider and
 * become handshake certificates, which `provideHttpClient` installs next to the interceptor set
 * and the optional listener factory.
 */
package com.stripe.jvmcore.client.dagger

import com.stripe.jvmcore.httptls.PreInstalledCertificatesTrustProvider_Factory
import com.stripe.jvmcore.httptls.dagger.HttpTlsModule
import com.stripe.jvmcore.httptls.dagger.HttpTlsModule_ProvideLetsEncryptRootCertsFactory
import java.util.Optional
import okhttp3.EventListener
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class HttpClientBaseModuleTest {
    @Test
    fun httpClientTrustsOnlyThePreInstalledLetsEncryptRoots() {
        val roots = HttpTlsModule_ProvideLetsEncryptRootCertsFactory
            .create(PreInstalledCertificatesTrustProvider_Factory.create()).get()
        assertTrue(roots.isNotEmpty())
        // Every loaded root names "Internet Security Research Group" in its subject, so no other
        // certificate is bundled.
        assertTrue(roots.all { it.subjectX500Principal.name.contains("Internet Security Research Group") })
        // A pass-through interceptor; only its identity is checked.
        val interceptor = Interceptor { it.proceed(it.request()) }
        val listener = EventListener.Factory { EventListener.NONE }

        // Arguments: the module, the interceptor set, a flag, the optional listener factory, and
        // handshake certificates built from the roots alone.
        val client = HttpClientBaseModule_ProvideHttpClientFactory.provideHttpClient(
            HttpClientBaseModule(), setOf(interceptor), false, Optional.of(listener),
            HttpTlsModule.provideHandshakeCertificates(roots)
        )

        assertEquals(listOf(interceptor), client.interceptors)
        assertSame(listener, client.eventListenerFactory)
        // The trust manager accepts exactly the loaded roots as issuers, so no platform roots are
        // added.
        assertEquals(roots, client.x509TrustManager!!.acceptedIssuers.toSet())
    }
}
