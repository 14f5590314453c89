/*
 * Creates HandoffRpcCallbackListener objects by passing a TerminalStatusManager to the module. The
 * instance form resolves the manager from its provider at each get, and the static form takes it
 * ready-made.
 */
package com.stripe.stripeterminal.handoffclient.dagger;

import com.stripe.stripeterminal.handoffclient.HandoffRpcCallbackListener;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: each get calls the module again, and the component leaves this factory uncached, which
 * lets it hand the factory itself to reader controllers as a listener source.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandoffClientModule_ProvideHandoffRpcCallbackListener$handoffclient_publishFactory implements Factory<HandoffRpcCallbackListener> {
  private final HandoffClientModule module;

  private final Provider<TerminalStatusManager> terminalStatusManagerProvider;

  public HandoffClientModule_ProvideHandoffRpcCallbackListener$handoffclient_publishFactory(
      HandoffClientModule module, Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    this.module = module;
    this.terminalStatusManagerProvider = terminalStatusManagerProvider;
  }

  @Override
  @SuppressWarnings("ReturnValueIgnored")
  public HandoffRpcCallbackListener get() {
    // The status manager provider is read on every get; in the component that provider is
    // DoubleCheck-cached, so all listeners receive the same manager.
    return provideHandoffRpcCallbackListener$handoffclient_publish(module, terminalStatusManagerProvider.get());
  }

  public static HandoffClientModule_ProvideHandoffRpcCallbackListener$handoffclient_publishFactory create(
      HandoffClientModule module, Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    return new HandoffClientModule_ProvideHandoffRpcCallbackListener$handoffclient_publishFactory(module, terminalStatusManagerProvider);
  }

  // Throws NullPointerException when the module returns a null listener.
  public static HandoffRpcCallbackListener provideHandoffRpcCallbackListener$handoffclient_publish(
      HandoffClientModule instance, TerminalStatusManager terminalStatusManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideHandoffRpcCallbackListener$handoffclient_publish(terminalStatusManager));
  }
}
