/*
 * Supplies a Boolean under the EnableNewIncrementalAuthUi qualifier, computed by a
 * FeatureFlagModule instance from a ReaderFeatureFlags object. The module object is fixed at
 * construction, while the flags are resolved on each get call.
 */
package com.stripe.core.featureflag.dagger;

import com.stripe.proto.model.config.ReaderFeatureFlags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.stripe.core.featureflag.dagger.EnableNewIncrementalAuthUi")
@DaggerGenerated
public final class FeatureFlagModule_ProvidesEnableNewIncrementalAuthUiFactory implements Factory<Boolean> {
  /**
   * The same module instance is used for every call; create and the constructor both require it.
   */
  private final FeatureFlagModule module;

  private final Provider<ReaderFeatureFlags> readerFeatureFlagsProvider;

  public FeatureFlagModule_ProvidesEnableNewIncrementalAuthUiFactory(FeatureFlagModule module,
      Provider<ReaderFeatureFlags> readerFeatureFlagsProvider) {
    this.module = module;
    this.readerFeatureFlagsProvider = readerFeatureFlagsProvider;
  }

  @Override
  public Boolean get() {
    // Recomputes the value on every call, because the scope metadata is empty and nothing here
    // stores the last result.
    return providesEnableNewIncrementalAuthUi(module, readerFeatureFlagsProvider.get());
  }

  public static FeatureFlagModule_ProvidesEnableNewIncrementalAuthUiFactory create(
      FeatureFlagModule module, Provider<ReaderFeatureFlags> readerFeatureFlagsProvider) {
    return new FeatureFlagModule_ProvidesEnableNewIncrementalAuthUiFactory(module, readerFeatureFlagsProvider);
  }

  /**
   * A primitive boolean return needs no null check, and get boxes it into Boolean.
   */
  public static boolean providesEnableNewIncrementalAuthUi(FeatureFlagModule instance,
      ReaderFeatureFlags readerFeatureFlags) {
    return instance.providesEnableNewIncrementalAuthUi(readerFeatureFlags);
  }
}
