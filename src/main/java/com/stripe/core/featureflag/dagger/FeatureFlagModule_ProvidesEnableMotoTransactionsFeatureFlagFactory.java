/*
 * Supplies a Boolean, qualified with javax.inject.Named, that the stored FeatureFlagModule
 * instance computes from a ReaderFeatureFlags object. The flag is recomputed on every get, with no
 * caching here.
 */
package com.stripe.core.featureflag.dagger;

import com.stripe.proto.model.config.ReaderFeatureFlags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FeatureFlagModule_ProvidesEnableMotoTransactionsFeatureFlagFactory implements Factory<Boolean> {
  private final FeatureFlagModule module;

  private final Provider<ReaderFeatureFlags> readerFeatureFlagsProvider;

  public FeatureFlagModule_ProvidesEnableMotoTransactionsFeatureFlagFactory(
      FeatureFlagModule module, Provider<ReaderFeatureFlags> readerFeatureFlagsProvider) {
    this.module = module;
    this.readerFeatureFlagsProvider = readerFeatureFlagsProvider;
  }

  @Override
  public Boolean get() {
    // ReaderFeatureFlags is fetched anew on each call before the module method runs.
    return providesEnableMotoTransactionsFeatureFlag(module, readerFeatureFlagsProvider.get());
  }

  public static FeatureFlagModule_ProvidesEnableMotoTransactionsFeatureFlagFactory create(
      FeatureFlagModule module, Provider<ReaderFeatureFlags> readerFeatureFlagsProvider) {
    return new FeatureFlagModule_ProvidesEnableMotoTransactionsFeatureFlagFactory(module, readerFeatureFlagsProvider);
  }

  /**
   * Returns a primitive boolean, which cannot be null, so no null check is applied.
   */
  public static boolean providesEnableMotoTransactionsFeatureFlag(FeatureFlagModule instance,
      ReaderFeatureFlags readerFeatureFlags) {
    return instance.providesEnableMotoTransactionsFeatureFlag(readerFeatureFlags);
  }
}
