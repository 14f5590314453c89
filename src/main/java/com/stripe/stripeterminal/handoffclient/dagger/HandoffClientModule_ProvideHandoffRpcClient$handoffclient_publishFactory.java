/*
 * Wraps an AidlWireClient into the HandoffRpcClient by calling the module. The instance form
 * fetches the wire client from its provider on get, and the static form takes it as an argument.
 */
package com.stripe.stripeterminal.handoffclient.dagger;

import com.stripe.stripeterminal.handoffclient.HandoffRpcClient;
import com.stripe.wirecrpc.AidlWireClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope: the component caches this factory with DoubleCheck, so the token provider and
 * all reader controllers share one HandoffRpcClient.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandoffClientModule_ProvideHandoffRpcClient$handoffclient_publishFactory implements Factory<HandoffRpcClient> {
  private final HandoffClientModule module;

  private final Provider<AidlWireClient> readerAidlWireClientProvider;

  public HandoffClientModule_ProvideHandoffRpcClient$handoffclient_publishFactory(
      HandoffClientModule module, Provider<AidlWireClient> readerAidlWireClientProvider) {
    this.module = module;
    this.readerAidlWireClientProvider = readerAidlWireClientProvider;
  }

  @Override
  @SuppressWarnings("ReturnValueIgnored")
  public HandoffRpcClient get() {
    // The wire client is resolved only when get runs; in the component that provider is cached as
    // well, so one wire client backs the RPC client.
    return provideHandoffRpcClient$handoffclient_publish(module, readerAidlWireClientProvider.get());
  }

  public static HandoffClientModule_ProvideHandoffRpcClient$handoffclient_publishFactory create(
      HandoffClientModule module, Provider<AidlWireClient> readerAidlWireClientProvider) {
    return new HandoffClientModule_ProvideHandoffRpcClient$handoffclient_publishFactory(module, readerAidlWireClientProvider);
  }

  // Throws NullPointerException if the module returns null.
  public static HandoffRpcClient provideHandoffRpcClient$handoffclient_publish(
      HandoffClientModule instance, AidlWireClient readerAidlWireClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideHandoffRpcClient$handoffclient_publish(readerAidlWireClient));
  }
}
