/*
 * Produces ChargeAttemptManager objects through a no-argument constructor; since the factory holds
 * no dependencies, create hands back one shared factory, while get() still builds a new manager
 * each call.
 */
package com.stripe.jvmcore.transaction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChargeAttemptManager_Factory implements Factory<ChargeAttemptManager> {
  @Override
  public ChargeAttemptManager get() {
    return newInstance();
  }

  public static ChargeAttemptManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChargeAttemptManager newInstance() {
    return new ChargeAttemptManager();
  }

  /**
   * The holder class is initialised only on first access to INSTANCE, which the JVM makes
   * thread-safe, giving a lazily created shared factory without locking.
   */
  private static final class InstanceHolder {
    private static final ChargeAttemptManager_Factory INSTANCE = new ChargeAttemptManager_Factory();
  }
}
