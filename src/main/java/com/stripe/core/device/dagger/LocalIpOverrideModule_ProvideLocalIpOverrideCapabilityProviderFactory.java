/*
 * Supplies a LocalIpOverrideCapabilityProvider by passing a FeatureFlagsRepository, fetched from
 * its Provider, to the LocalIpOverrideModule singleton. The type it produces is one of the four
 * inputs that the local IP address factory takes.
 */
package com.stripe.core.device.dagger;

import com.stripe.core.device.LocalIpOverrideCapabilityProvider;
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so nothing here caches the result. Each get call runs the module
 * method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalIpOverrideModule_ProvideLocalIpOverrideCapabilityProviderFactory implements Factory<LocalIpOverrideCapabilityProvider> {
  private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  public LocalIpOverrideModule_ProvideLocalIpOverrideCapabilityProviderFactory(
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
  }

  @Override
  public LocalIpOverrideCapabilityProvider get() {
    // The repository is resolved fresh on each call, then handed straight to the static method.
    return provideLocalIpOverrideCapabilityProvider(featureFlagsRepositoryProvider.get());
  }

  public static LocalIpOverrideModule_ProvideLocalIpOverrideCapabilityProviderFactory create(
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    return new LocalIpOverrideModule_ProvideLocalIpOverrideCapabilityProviderFactory(featureFlagsRepositoryProvider);
  }

  public static LocalIpOverrideCapabilityProvider provideLocalIpOverrideCapabilityProvider(
      FeatureFlagsRepository featureFlagsRepository) {
    // The module is reached through INSTANCE, so no module object has to be passed in. A null
    // return raises a NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(LocalIpOverrideModule.INSTANCE.provideLocalIpOverrideCapabilityProvider(featureFlagsRepository));
  }
}
