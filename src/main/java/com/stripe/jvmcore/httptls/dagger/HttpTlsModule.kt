/*
 * Narrows the HTTP client's trust to the Let's Encrypt roots. The platform's pre-installed roots
 * are filtered by subject name, and the matches become the only trusted certificates of the
 * handshake configuration. If no root matches, the trusted set is empty.
 */
package com.stripe.jvmcore.httptls.dagger

import com.stripe.jvmcore.httptls.PreInstalledCertificatesTrustProvider
import dagger.Module
import dagger.Provides
import java.security.cert.X509Certificate
import okhttp3.tls.HandshakeCertificates

@Module
object HttpTlsModule {
    /**
     * Matched as a substring of the subject's distinguished name, so any root whose subject
     * contains this organization passes the filter.
     */
    private const val LETS_ENCRYPT_ISSUER = "O=Internet Security Research Group"

    /** The Let's Encrypt roots among the pre-installed certificates. */
    @Provides
    fun provideLetsEncryptRootCerts(trustProvider: PreInstalledCertificatesTrustProvider): Set<X509Certificate> =
        trustProvider.rootCertificates.filter { it.subjectX500Principal.name.contains(LETS_ENCRYPT_ISSUER) }.toSet()

    /** The certificates the HTTP client trusts: the given roots. */
    @Provides
    fun provideHandshakeCertificates(roots: Set<@JvmSuppressWildcards X509Certificate>): HandshakeCertificates =
        HandshakeCertificates.Builder().apply { roots.forEach { addTrustedCertificate(it) } }.build()
}
