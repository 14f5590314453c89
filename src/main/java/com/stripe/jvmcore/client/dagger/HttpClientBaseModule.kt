/*
 * Builds the OkHttp client for backend calls. Each injected interceptor is added in the set's
 * iteration order. The event-listener factory is set only when one is bound. TLS trust comes
 * solely from the injected handshake certificates, so a server whose chain does not lead to one of
 * those roots fails the handshake.
 */
package com.stripe.jvmcore.client.dagger

import com.stripe.jvmcore.dagger.IsCotsIncluded
import dagger.Module
import dagger.Provides
import java.util.Optional
import javax.inject.Singleton
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates

@Module
class HttpClientBaseModule {
    /**
     * The HTTP client of the backend calls: the injected interceptors and event listener, trusting the given certificates.
     */
    @Provides
    @Singleton
    fun provideHttpClient(
        interceptors: Set<@JvmSuppressWildcards Interceptor>,
        @IsCotsIncluded isCotsIncluded: Boolean,
        eventListenerFactory: Optional<EventListener.Factory>,
        certificates: HandshakeCertificates,
    ): OkHttpClient = OkHttpClient.Builder()
        .apply { interceptors.forEach { addInterceptor(it) } }
        .apply { eventListenerFactory.ifPresent { eventListenerFactory(it) } }
        .sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager)
        .build()
}
