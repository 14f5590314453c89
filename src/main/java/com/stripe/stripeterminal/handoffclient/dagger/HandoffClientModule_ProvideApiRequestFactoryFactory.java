/*
 * Adapts the module's ApiRequestFactory method to Dagger's Factory interface, through an instance
 * for providers and a static method for direct calls.
 */
package com.stripe.stripeterminal.handoffclient.dagger;

import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope: nothing is cached here, so each get asks the module for an ApiRequestFactory again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandoffClientModule_ProvideApiRequestFactoryFactory implements Factory<ApiRequestFactory> {
  private final HandoffClientModule module;

  public HandoffClientModule_ProvideApiRequestFactoryFactory(HandoffClientModule module) {
    this.module = module;
  }

  @Override
  @SuppressWarnings("ReturnValueIgnored")
  public ApiRequestFactory get() {
    return provideApiRequestFactory(module);
  }

  public static HandoffClientModule_ProvideApiRequestFactoryFactory create(
      HandoffClientModule module) {
    return new HandoffClientModule_ProvideApiRequestFactoryFactory(module);
  }

  // Fails with NullPointerException when the module returns null, instead of passing null on to
  // the caller.
  public static ApiRequestFactory provideApiRequestFactory(HandoffClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiRequestFactory());
  }
}
