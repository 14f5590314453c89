/*
 * Exposes TimeModule's provideClock method as a Clock factory: get() forwards to the static
 * provideClock, which calls the module and rejects a null result.
 */
package com.stripe.jvmcore.time.dagger;

import com.stripe.jvmcore.time.Clock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TimeModule_ProvideClockFactory implements Factory<Clock> {
  private final TimeModule module;

  public TimeModule_ProvideClockFactory(TimeModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return provideClock(module);
  }

  public static TimeModule_ProvideClockFactory create(TimeModule module) {
    return new TimeModule_ProvideClockFactory(module);
  }

  public static Clock provideClock(TimeModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // caller never receives a null Clock.
    return Preconditions.checkNotNullFromProvides(instance.provideClock());
  }
}
