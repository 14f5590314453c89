/*
 * Supplies a LocalIpAddressProvider to a Dagger graph by fetching four dependencies from their
 * Providers and passing them to provideLocalIpAddress$device_release on the ApiDeviceInfoModule
 * singleton. The graph builds the factory with create or the constructor, then calls get whenever
 * the binding is needed. The static method does the same construction from already-resolved
 * objects, without Providers. The scope metadata is empty, so nothing here caches the result, and
 * each get call runs the module method again.
 */
package com.stripe.core.device.dagger;

import com.stripe.core.connectivity.ConnectivityRepository;
import com.stripe.core.device.LocalIpAddressProvider;
import com.stripe.core.device.LocalIpOverrideCapabilityProvider;
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory;
import com.stripe.spos.testingconfig.TestingConfigRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiDeviceInfoModule_ProvideLocalIpAddress$device_releaseFactory implements Factory<LocalIpAddressProvider> {
  private final Provider<TestingConfigRepository> testingConfigRepositoryProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<LocalIpOverrideCapabilityProvider> localIpOverrideCapabilityProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  /**
   * Keeps the Providers unresolved. Nothing upstream is fetched until get runs, so building the
   * factory does not build its dependencies.
   */
  public ApiDeviceInfoModule_ProvideLocalIpAddress$device_releaseFactory(
      Provider<TestingConfigRepository> testingConfigRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<LocalIpOverrideCapabilityProvider> localIpOverrideCapabilityProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.testingConfigRepositoryProvider = testingConfigRepositoryProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.localIpOverrideCapabilityProvider = localIpOverrideCapabilityProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public LocalIpAddressProvider get() {
    // Java evaluates arguments left to right, so the testing config, connectivity, override
    // capability and logger providers are queried in that order on every call. If any of them
    // throws, the module method never runs.
    return provideLocalIpAddress$device_release(testingConfigRepositoryProvider.get(),
        connectivityRepositoryProvider.get(), localIpOverrideCapabilityProvider.get(), loggerFactoryProvider.get());
  }

  public static ApiDeviceInfoModule_ProvideLocalIpAddress$device_releaseFactory create(
      Provider<TestingConfigRepository> testingConfigRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<LocalIpOverrideCapabilityProvider> localIpOverrideCapabilityProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new ApiDeviceInfoModule_ProvideLocalIpAddress$device_releaseFactory(testingConfigRepositoryProvider, connectivityRepositoryProvider, localIpOverrideCapabilityProvider, loggerFactoryProvider);
  }

  public static LocalIpAddressProvider provideLocalIpAddress$device_release(
      TestingConfigRepository testingConfigRepository, ConnectivityRepository connectivityRepository,
      LocalIpOverrideCapabilityProvider localIpOverrideCapabilityProvider,
      LoggerFactory loggerFactory) {
    // The module is reached through its INSTANCE field, so no module object has to be passed in.
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands null to a caller.
    return Preconditions.checkNotNullFromProvides(ApiDeviceInfoModule.INSTANCE.provideLocalIpAddress$device_release(testingConfigRepository, connectivityRepository, localIpOverrideCapabilityProvider, loggerFactory));
  }
}
