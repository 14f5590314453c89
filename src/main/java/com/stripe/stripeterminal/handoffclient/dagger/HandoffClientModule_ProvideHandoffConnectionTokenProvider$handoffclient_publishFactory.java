/*
 * Produces the HandoffConnectionTokenProviderImpl by passing a HandoffRpcClient to the module. The
 * instance form pulls the client from its provider on each get, while the static form takes a
 * client the caller already holds.
 */
package com.stripe.stripeterminal.handoffclient.dagger;

import com.stripe.stripeterminal.handoffclient.HandoffConnectionTokenProviderImpl;
import com.stripe.stripeterminal.handoffclient.HandoffRpcClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope: the component wraps this factory in DoubleCheck, so the module method runs once
 * per component, and its client comes from the cached RPC client provider.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandoffClientModule_ProvideHandoffConnectionTokenProvider$handoffclient_publishFactory implements Factory<HandoffConnectionTokenProviderImpl> {
  private final HandoffClientModule module;

  // Held as a provider rather than an instance, so the RPC client is not requested until get runs.
  private final Provider<HandoffRpcClient> handoffRpcClientProvider;

  public HandoffClientModule_ProvideHandoffConnectionTokenProvider$handoffclient_publishFactory(
      HandoffClientModule module, Provider<HandoffRpcClient> handoffRpcClientProvider) {
    this.module = module;
    this.handoffRpcClientProvider = handoffRpcClientProvider;
  }

  @Override
  @SuppressWarnings("ReturnValueIgnored")
  public HandoffConnectionTokenProviderImpl get() {
    return provideHandoffConnectionTokenProvider$handoffclient_publish(module, handoffRpcClientProvider.get());
  }

  public static HandoffClientModule_ProvideHandoffConnectionTokenProvider$handoffclient_publishFactory create(
      HandoffClientModule module, Provider<HandoffRpcClient> handoffRpcClientProvider) {
    return new HandoffClientModule_ProvideHandoffConnectionTokenProvider$handoffclient_publishFactory(module, handoffRpcClientProvider);
  }

  // A null result from the module throws NullPointerException rather than being cached.
  public static HandoffConnectionTokenProviderImpl provideHandoffConnectionTokenProvider$handoffclient_publish(
      HandoffClientModule instance, HandoffRpcClient handoffRpcClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideHandoffConnectionTokenProvider$handoffclient_publish(handoffRpcClient));
  }
}
