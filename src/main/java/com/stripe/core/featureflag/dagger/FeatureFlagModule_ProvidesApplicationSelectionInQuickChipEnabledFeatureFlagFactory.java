/*
 * Supplies a Boolean under the ApplicationSelectionInQuickChipEnabled qualifier, computed by a
 * FeatureFlagModule instance from a FeatureFlagsRepository. Unlike the device factories, this one
 * must be given the module object at construction, because the method is called on that object
 * rather than on a singleton field. Nothing here caches the result.
 */
package com.stripe.core.featureflag.dagger;

import com.stripe.jvmcore.featureflag.FeatureFlagsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.stripe.core.featureflag.dagger.ApplicationSelectionInQuickChipEnabled")
@DaggerGenerated
public final class FeatureFlagModule_ProvidesApplicationSelectionInQuickChipEnabledFeatureFlagFactory implements Factory<Boolean> {
  /**
   * Held directly rather than through a Provider; the same module object serves every get call.
   */
  private final FeatureFlagModule module;

  private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  public FeatureFlagModule_ProvidesApplicationSelectionInQuickChipEnabledFeatureFlagFactory(
      FeatureFlagModule module, Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    this.module = module;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
  }

  @Override
  public Boolean get() {
    // The repository is resolved and the module method re-run on each call, so two calls can
    // return different values if the module's answer changes.
    return providesApplicationSelectionInQuickChipEnabledFeatureFlag(module, featureFlagsRepositoryProvider.get());
  }

  public static FeatureFlagModule_ProvidesApplicationSelectionInQuickChipEnabledFeatureFlagFactory create(
      FeatureFlagModule module, Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    return new FeatureFlagModule_ProvidesApplicationSelectionInQuickChipEnabledFeatureFlagFactory(module, featureFlagsRepositoryProvider);
  }

  /**
   * Returns a primitive boolean, so unlike the object-returning factories there is no null check.
   * get autoboxes the result into the Boolean that Factory requires.
   */
  public static boolean providesApplicationSelectionInQuickChipEnabledFeatureFlag(
      FeatureFlagModule instance, FeatureFlagsRepository featureFlagsRepository) {
    return instance.providesApplicationSelectionInQuickChipEnabledFeatureFlag(featureFlagsRepository);
  }
}
