/*
 * Supplies the OkHttpClient by passing a set of interceptors, the IsCotsIncluded flag, an optional
 * event-listener factory and TLS handshake certificates to a HttpClientBaseModule. Unlike the
 * ArmadaModule factories, it calls a module object given at construction rather than a shared
 * INSTANCE, so that object's state can shape the client.
 */
package com.stripe.jvmcore.client.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.tls.HandshakeCertificates;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.IsCotsIncluded")
@DaggerGenerated
public final class HttpClientBaseModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpClientBaseModule module;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  /**
   * The value is boxed here but unboxed when get() passes it on, so a null from this provider
   * would throw NullPointerException before the module is reached.
   */
  private final Provider<Boolean> isCotsIncludedProvider;

  /**
   * An empty Optional is an allowed value and reaches the module unchanged.
   */
  private final Provider<Optional<EventListener.Factory>> eventListenerFactoryProvider;

  private final Provider<HandshakeCertificates> certificatesProvider;

  public HttpClientBaseModule_ProvideHttpClientFactory(HttpClientBaseModule module,
      Provider<Set<Interceptor>> interceptorsProvider, Provider<Boolean> isCotsIncludedProvider,
      Provider<Optional<EventListener.Factory>> eventListenerFactoryProvider,
      Provider<HandshakeCertificates> certificatesProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
    this.isCotsIncludedProvider = isCotsIncludedProvider;
    this.eventListenerFactoryProvider = eventListenerFactoryProvider;
    this.certificatesProvider = certificatesProvider;
  }

  @Override
  public OkHttpClient get() {
    // All four providers are resolved on every call and a new client is requested from the module;
    // this method does not apply the singleton scope in the metadata.
    return provideHttpClient(module, interceptorsProvider.get(), isCotsIncludedProvider.get(), eventListenerFactoryProvider.get(), certificatesProvider.get());
  }

  public static HttpClientBaseModule_ProvideHttpClientFactory create(HttpClientBaseModule module,
      Provider<Set<Interceptor>> interceptorsProvider, Provider<Boolean> isCotsIncludedProvider,
      Provider<Optional<EventListener.Factory>> eventListenerFactoryProvider,
      Provider<HandshakeCertificates> certificatesProvider) {
    return new HttpClientBaseModule_ProvideHttpClientFactory(module, interceptorsProvider, isCotsIncludedProvider, eventListenerFactoryProvider, certificatesProvider);
  }

  public static OkHttpClient provideHttpClient(HttpClientBaseModule module,
      Set<Interceptor> interceptors, boolean isCotsIncluded,
      Optional<EventListener.Factory> eventListenerFactory,
      HandshakeCertificates certificates) {
    return Preconditions.checkNotNullFromProvides(module.provideHttpClient(interceptors, isCotsIncluded, eventListenerFactory, certificates));
  }
}
