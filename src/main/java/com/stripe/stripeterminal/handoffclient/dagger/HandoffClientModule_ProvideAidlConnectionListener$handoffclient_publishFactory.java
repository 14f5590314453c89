/*
 * Adapts the module's AidlConnectionListener method to Dagger's Factory interface. It offers both
 * an object that calls the module on each get and a static method the component can call directly.
 */
package com.stripe.stripeterminal.handoffclient.dagger;

import com.stripe.core.aidlrpcclient.AidlConnectionListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marked Singleton; the component wraps this factory in DoubleCheck, so the module method runs
 * once per component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandoffClientModule_ProvideAidlConnectionListener$handoffclient_publishFactory implements Factory<AidlConnectionListener> {
  private final HandoffClientModule module;

  public HandoffClientModule_ProvideAidlConnectionListener$handoffclient_publishFactory(
      HandoffClientModule module) {
    this.module = module;
  }

  @Override
  @SuppressWarnings("ReturnValueIgnored")
  public AidlConnectionListener get() {
    return provideAidlConnectionListener$handoffclient_publish(module);
  }

  public static HandoffClientModule_ProvideAidlConnectionListener$handoffclient_publishFactory create(
      HandoffClientModule module) {
    return new HandoffClientModule_ProvideAidlConnectionListener$handoffclient_publishFactory(module);
  }

  // Throws NullPointerException if the module returns null, so callers never receive a null
  // listener.
  public static AidlConnectionListener provideAidlConnectionListener$handoffclient_publish(
      HandoffClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAidlConnectionListener$handoffclient_publish());
  }
}
