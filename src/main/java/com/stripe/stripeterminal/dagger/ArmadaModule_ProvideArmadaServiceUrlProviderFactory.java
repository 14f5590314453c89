/*
 * Produces the CrpcClient.BaseUrlProvider bound under the Armada qualifier by passing the resolved
 * EnvironmentProvider to ArmadaModule's provide method. No module instance is held, because the
 * call goes through the static ArmadaModule.INSTANCE.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.jvmcore.crpcclient.CrpcClient;
import com.stripe.jvmcore.environment.EnvironmentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.stripe.jvmcore.dagger.Armada")
@DaggerGenerated
public final class ArmadaModule_ProvideArmadaServiceUrlProviderFactory implements Factory<CrpcClient.BaseUrlProvider> {
  private final Provider<EnvironmentProvider> environmentProvider;

  public ArmadaModule_ProvideArmadaServiceUrlProviderFactory(
      Provider<EnvironmentProvider> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public CrpcClient.BaseUrlProvider get() {
    // The EnvironmentProvider is resolved again on each get(), and no scope is recorded, so every
    // call runs the module method once more and returns its result.
    return provideArmadaServiceUrlProvider(environmentProvider.get());
  }

  public static ArmadaModule_ProvideArmadaServiceUrlProviderFactory create(
      Provider<EnvironmentProvider> environmentProvider) {
    return new ArmadaModule_ProvideArmadaServiceUrlProviderFactory(environmentProvider);
  }

  public static CrpcClient.BaseUrlProvider provideArmadaServiceUrlProvider(
      EnvironmentProvider environmentProvider) {
    // A null result throws a NullPointerException here instead of being handed to code that needs
    // a base URL provider.
    return Preconditions.checkNotNullFromProvides(ArmadaModule.INSTANCE.provideArmadaServiceUrlProvider(environmentProvider));
  }
}
