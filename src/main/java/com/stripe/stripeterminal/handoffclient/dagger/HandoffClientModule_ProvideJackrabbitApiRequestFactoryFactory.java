/*
 * Supplies a JackRabbitApiRequestFactory to Dagger by calling HandoffClientModule's
 * provideJackrabbitApiRequestFactory on the stored module. get() and the static
 * provideJackrabbitApiRequestFactory follow the same path: the instance method only supplies the
 * module it was built with. If the module returns null, checkNotNullFromProvides throws a
 * NullPointerException, so null is never injected.
 */
package com.stripe.stripeterminal.handoffclient.dagger;

import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Scope and qualifier metadata are both empty, so the binding is unscoped and unqualified. Each
 * get() therefore calls the module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HandoffClientModule_ProvideJackrabbitApiRequestFactoryFactory
    implements Factory<JackRabbitApiRequestFactory> {
  private final HandoffClientModule module;

  public HandoffClientModule_ProvideJackrabbitApiRequestFactoryFactory(HandoffClientModule module) {
    this.module = module;
  }

  @Override
  public JackRabbitApiRequestFactory get() {
    return provideJackrabbitApiRequestFactory(module);
  }

  public static HandoffClientModule_ProvideJackrabbitApiRequestFactoryFactory create(
      HandoffClientModule module) {
    return new HandoffClientModule_ProvideJackrabbitApiRequestFactoryFactory(module);
  }

  public static JackRabbitApiRequestFactory provideJackrabbitApiRequestFactory(
      HandoffClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJackrabbitApiRequestFactory());
  }
}
