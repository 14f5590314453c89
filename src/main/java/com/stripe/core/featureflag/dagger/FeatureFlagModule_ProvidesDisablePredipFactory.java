/*
 * Supplies a Boolean under the DisablePredip qualifier by calling providesDisablePredip on a given
 * FeatureFlagModule instance. It reads a ReaderFeatureFlags object rather than a feature flag
 * repository.
 */
package com.stripe.core.featureflag.dagger;

import com.stripe.proto.model.config.ReaderFeatureFlags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.stripe.core.featureflag.dagger.DisablePredip")
@DaggerGenerated
public final class FeatureFlagModule_ProvidesDisablePredipFactory implements Factory<Boolean> {
  /**
   * Supplied at construction and used for every call, so create must receive the module object.
   */
  private final FeatureFlagModule module;

  private final Provider<ReaderFeatureFlags> readerFeatureFlagsProvider;

  public FeatureFlagModule_ProvidesDisablePredipFactory(FeatureFlagModule module,
      Provider<ReaderFeatureFlags> readerFeatureFlagsProvider) {
    this.module = module;
    this.readerFeatureFlagsProvider = readerFeatureFlagsProvider;
  }

  @Override
  public Boolean get() {
    // ReaderFeatureFlags is resolved fresh each time, and the module method runs again.
    return providesDisablePredip(module, readerFeatureFlagsProvider.get());
  }

  public static FeatureFlagModule_ProvidesDisablePredipFactory create(FeatureFlagModule module,
      Provider<ReaderFeatureFlags> readerFeatureFlagsProvider) {
    return new FeatureFlagModule_ProvidesDisablePredipFactory(module, readerFeatureFlagsProvider);
  }

  /**
   * The primitive boolean result cannot be null, so it is returned without a precondition check.
   */
  public static boolean providesDisablePredip(FeatureFlagModule instance,
      ReaderFeatureFlags readerFeatureFlags) {
    return instance.providesDisablePredip(readerFeatureFlags);
  }
}
