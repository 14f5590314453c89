/*
 * Supplies the Let's Encrypt root certificate set by getting a
 * PreInstalledCertificatesTrustProvider from its provider and passing it to HttpTlsModule's
 * provideLetsEncryptRootCerts. No scope is recorded, so the module method runs again on every
 * get().
 */
package com.stripe.jvmcore.httptls.dagger;

import com.stripe.jvmcore.httptls.PreInstalledCertificatesTrustProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.security.cert.X509Certificate;
import java.util.Set;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HttpTlsModule_ProvideLetsEncryptRootCertsFactory implements Factory<Set<X509Certificate>> {
  /**
   * Holding a Provider defers building or looking up the trust provider until get() runs.
   */
  private final Provider<PreInstalledCertificatesTrustProvider> trustProviderProvider;

  public HttpTlsModule_ProvideLetsEncryptRootCertsFactory(
      Provider<PreInstalledCertificatesTrustProvider> trustProviderProvider) {
    this.trustProviderProvider = trustProviderProvider;
  }

  @Override
  public Set<X509Certificate> get() {
    return provideLetsEncryptRootCerts(trustProviderProvider.get());
  }

  public static HttpTlsModule_ProvideLetsEncryptRootCertsFactory create(
      Provider<PreInstalledCertificatesTrustProvider> trustProviderProvider) {
    return new HttpTlsModule_ProvideLetsEncryptRootCertsFactory(trustProviderProvider);
  }

  /**
   * The non-null check rejects only a null set. An empty set passes through unchanged.
   */
  public static Set<X509Certificate> provideLetsEncryptRootCerts(
      PreInstalledCertificatesTrustProvider trustProvider) {
    return Preconditions.checkNotNullFromProvides(HttpTlsModule.INSTANCE.provideLetsEncryptRootCerts(trustProvider));
  }
}
