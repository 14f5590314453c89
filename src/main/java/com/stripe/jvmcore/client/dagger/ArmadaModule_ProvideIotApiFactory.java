/*
 * Supplies the IotApi from ArmadaModule, built over a CrpcClient taken from the injected provider.
 * A null result from the module is rejected with a NullPointerException.
 */
package com.stripe.jvmcore.client.dagger;

import com.stripe.jvmcore.crpcclient.CrpcClient;
import com.stripe.proto.terminal.terminal.pub.api.armada.IotApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.stripe.jvmcore.dagger.Armada"})
@DaggerGenerated
public final class ArmadaModule_ProvideIotApiFactory implements Factory<IotApi> {
  private final Provider<CrpcClient> crpcClientProvider;

  public ArmadaModule_ProvideIotApiFactory(Provider<CrpcClient> crpcClientProvider) {
    this.crpcClientProvider = crpcClientProvider;
  }

  @Override
  public IotApi get() {
    // Each call resolves the client anew and builds a new IotApi through the module; this factory
    // stores nothing, despite the singleton scope metadata.
    return provideIotApi(crpcClientProvider.get());
  }

  public static ArmadaModule_ProvideIotApiFactory create(Provider<CrpcClient> crpcClientProvider) {
    return new ArmadaModule_ProvideIotApiFactory(crpcClientProvider);
  }

  public static IotApi provideIotApi(CrpcClient crpcClient) {
    return Preconditions.checkNotNullFromProvides(ArmadaModule.INSTANCE.provideIotApi(crpcClient));
  }
}
