/*
 * Supplies the module's CurrentActivityTracker through Dagger's Factory interface; the component
 * calls the static method directly whenever it builds a reader controller.
 */
package com.stripe.stripeterminal.handoffclient.dagger;

import com.stripe.stripeterminal.internal.common.CurrentActivityTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope, so this class caches nothing; whether the tracker is shared depends only on what the
 * module returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandoffClientModule_ProvideCurrentActivityTrackerFactory implements Factory<CurrentActivityTracker> {
  private final HandoffClientModule module;

  public HandoffClientModule_ProvideCurrentActivityTrackerFactory(HandoffClientModule module) {
    this.module = module;
  }

  @Override
  @SuppressWarnings("ReturnValueIgnored")
  public CurrentActivityTracker get() {
    return provideCurrentActivityTracker(module);
  }

  public static HandoffClientModule_ProvideCurrentActivityTrackerFactory create(
      HandoffClientModule module) {
    return new HandoffClientModule_ProvideCurrentActivityTrackerFactory(module);
  }

  // Throws NullPointerException if the module returns null, so a controller is never handed a null
  // tracker.
  public static CurrentActivityTracker provideCurrentActivityTracker(HandoffClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentActivityTracker());
  }
}
