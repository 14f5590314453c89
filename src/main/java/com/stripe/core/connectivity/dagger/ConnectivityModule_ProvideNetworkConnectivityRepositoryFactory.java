/*
 * Builds an ArmadaNetworkConnectivityRepository for injection from a ConnectivityRepository and an
 * OkHttpClient. Each get() resolves both providers and passes the values to
 * ConnectivityModule.INSTANCE through the static provideNetworkConnectivityRepository. This class
 * does no caching, so the module is invoked on every call.
 */
package com.stripe.core.connectivity.dagger;

import com.stripe.core.connectivity.ArmadaNetworkConnectivityRepository;
import com.stripe.core.connectivity.ConnectivityRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ConnectivityModule_ProvideNetworkConnectivityRepositoryFactory implements Factory<ArmadaNetworkConnectivityRepository> {
  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ConnectivityModule_ProvideNetworkConnectivityRepositoryFactory(
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ArmadaNetworkConnectivityRepository get() {
    // The connectivity repository is resolved before the HTTP client. A provider that fails stops
    // the call before the module runs.
    return provideNetworkConnectivityRepository(connectivityRepositoryProvider.get(), okHttpClientProvider.get());
  }

  public static ConnectivityModule_ProvideNetworkConnectivityRepositoryFactory create(
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Same result as the constructor; kept static so callers can build the factory from two
    // providers without naming the class's constructor.
    return new ConnectivityModule_ProvideNetworkConnectivityRepositoryFactory(connectivityRepositoryProvider, okHttpClientProvider);
  }

  public static ArmadaNetworkConnectivityRepository provideNetworkConnectivityRepository(
      ConnectivityRepository connectivityRepository, OkHttpClient okHttpClient) {
    // A null result from the module becomes a NullPointerException here instead of reaching the
    // code that injects it.
    return Preconditions.checkNotNullFromProvides(ConnectivityModule.INSTANCE.provideNetworkConnectivityRepository(connectivityRepository, okHttpClient));
  }
}
