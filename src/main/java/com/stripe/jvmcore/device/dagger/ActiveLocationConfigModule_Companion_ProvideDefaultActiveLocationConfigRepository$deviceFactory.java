/*
 * Supplies the default active-location config repository from ActiveLocationConfigModule's
 * companion object, which takes no inputs. The factory has no dependencies and so no state, which
 * lets create() return one shared instance from InstanceHolder instead of allocating a new one.
 * get() forwards to the static provide method, which null-checks what the companion returns.
 */
package com.stripe.jvmcore.device.dagger;

import com.stripe.jvmcore.device.DefaultActiveLocationConfigRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActiveLocationConfigModule_Companion_ProvideDefaultActiveLocationConfigRepository$deviceFactory implements Factory<DefaultActiveLocationConfigRepository> {
  @Override
  public DefaultActiveLocationConfigRepository get() {
    return provideDefaultActiveLocationConfigRepository$device();
  }

  public static ActiveLocationConfigModule_Companion_ProvideDefaultActiveLocationConfigRepository$deviceFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultActiveLocationConfigRepository provideDefaultActiveLocationConfigRepository$device(
      ) {
    // A null from the companion becomes a NullPointerException here rather than a null dependency.
    return Preconditions.checkNotNullFromProvides(ActiveLocationConfigModule.Companion.provideDefaultActiveLocationConfigRepository$device());
  }

  /**
   * The JVM initializes this holder, and so INSTANCE, lazily and thread-safely the first time
   * create() reads it, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final ActiveLocationConfigModule_Companion_ProvideDefaultActiveLocationConfigRepository$deviceFactory INSTANCE = new ActiveLocationConfigModule_Companion_ProvideDefaultActiveLocationConfigRepository$deviceFactory();
  }
}
