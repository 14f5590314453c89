/*
 * Lists the platform's default trusted root certificates. It initializes the default trust manager
 * factory without a key store and collects the accepted issuers of its X.509 trust managers.
 */
package com.stripe.jvmcore.httptls

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.inject.Inject
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Gives the root certificates installed with the platform (its default trust store).
 */
class PreInstalledCertificatesTrustProvider @Inject constructor() {
    /**
     * Because this is a getter, every read rebuilds the factory and the list.
     */
    val rootCertificates: List<X509Certificate>
        get() {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            return factory.trustManagers.filterIsInstance<X509TrustManager>().flatMap { it.acceptedIssuers.asList() }
        }
}
