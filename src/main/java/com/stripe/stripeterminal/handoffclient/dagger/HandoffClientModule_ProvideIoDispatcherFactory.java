/*
 * Exposes the module's coroutine dispatcher, qualified as IO, through Dagger's Factory interface,
 * as an instance for providers and a static method for direct calls.
 */
package com.stripe.stripeterminal.handoffclient.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Empty scope, so nothing is cached: each get calls the module method again.
 */
@ScopeMetadata
@QualifierMetadata("com.stripe.jvmcore.dagger.IO")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandoffClientModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final HandoffClientModule module;

  public HandoffClientModule_ProvideIoDispatcherFactory(HandoffClientModule module) {
    this.module = module;
  }

  @Override
  @SuppressWarnings("ReturnValueIgnored")
  public CoroutineDispatcher get() {
    return provideIoDispatcher(module);
  }

  public static HandoffClientModule_ProvideIoDispatcherFactory create(HandoffClientModule module) {
    return new HandoffClientModule_ProvideIoDispatcherFactory(module);
  }

  // A null dispatcher from the module causes a NullPointerException instead of being returned.
  public static CoroutineDispatcher provideIoDispatcher(HandoffClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIoDispatcher());
  }
}
