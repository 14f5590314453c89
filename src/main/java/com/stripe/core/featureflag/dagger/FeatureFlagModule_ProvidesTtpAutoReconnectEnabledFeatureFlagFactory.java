/*
 * Supplies a Boolean under the TtpAutoReconnectEnabled qualifier. get resolves a
 * FeatureFlagsRepository and calls the stored FeatureFlagModule instance's method for the flag.
 * Because the method is invoked on that object, the module must be supplied at construction; no
 * value is cached between calls.
 */
package com.stripe.core.featureflag.dagger;

import com.stripe.jvmcore.featureflag.FeatureFlagsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.stripe.core.featureflag.dagger.TtpAutoReconnectEnabled")
@DaggerGenerated
public final class FeatureFlagModule_ProvidesTtpAutoReconnectEnabledFeatureFlagFactory implements Factory<Boolean> {
  /**
   * Held directly for the factory's lifetime, not fetched through a Provider.
   */
  private final FeatureFlagModule module;

  private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  public FeatureFlagModule_ProvidesTtpAutoReconnectEnabledFeatureFlagFactory(
      FeatureFlagModule module, Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    this.module = module;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
  }

  @Override
  public Boolean get() {
    // Fetches the repository on every call, so each get re-runs the module method and boxes its
    // boolean into a Boolean.
    return providesTtpAutoReconnectEnabledFeatureFlag(module, featureFlagsRepositoryProvider.get());
  }

  public static FeatureFlagModule_ProvidesTtpAutoReconnectEnabledFeatureFlagFactory create(
      FeatureFlagModule module, Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    return new FeatureFlagModule_ProvidesTtpAutoReconnectEnabledFeatureFlagFactory(module, featureFlagsRepositoryProvider);
  }

  /**
   * Callers holding a module and repository can get the flag here directly. As a primitive
   * boolean, the result cannot be null.
   */
  public static boolean providesTtpAutoReconnectEnabledFeatureFlag(FeatureFlagModule instance,
      FeatureFlagsRepository featureFlagsRepository) {
    return instance.providesTtpAutoReconnectEnabledFeatureFlag(featureFlagsRepository);
  }
}
