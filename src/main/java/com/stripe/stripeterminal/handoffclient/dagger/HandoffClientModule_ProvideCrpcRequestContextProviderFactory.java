/*
 * Exposes the module's cRPC request context provider through Dagger's Factory interface. The
 * component uses both forms: the factory object feeds the wire client, and the static method is
 * called when building each reader controller.
 */
package com.stripe.stripeterminal.handoffclient.dagger;

import com.stripe.jvmcore.crpcclient.CrpcClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped and qualified as Aidl: this class caches nothing, so each get or static call invokes
 * the module method again.
 */
@ScopeMetadata
@QualifierMetadata("com.stripe.jvmcore.dagger.Aidl")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandoffClientModule_ProvideCrpcRequestContextProviderFactory implements Factory<CrpcClient.CrpcRequestContextProvider> {
  private final HandoffClientModule module;

  public HandoffClientModule_ProvideCrpcRequestContextProviderFactory(HandoffClientModule module) {
    this.module = module;
  }

  @Override
  @SuppressWarnings("ReturnValueIgnored")
  public CrpcClient.CrpcRequestContextProvider get() {
    return provideCrpcRequestContextProvider(module);
  }

  public static HandoffClientModule_ProvideCrpcRequestContextProviderFactory create(
      HandoffClientModule module) {
    return new HandoffClientModule_ProvideCrpcRequestContextProviderFactory(module);
  }

  // A null result from the module throws NullPointerException instead of reaching the wire client
  // or the controller.
  public static CrpcClient.CrpcRequestContextProvider provideCrpcRequestContextProvider(
      HandoffClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrpcRequestContextProvider());
  }
}
