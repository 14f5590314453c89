/*
 * Builds the AidlWireClient binding for Dagger from HandoffClientModule's
 * provideReaderAidlRpcClient. Three providers feed that method a Context, a
 * CrpcClient.CrpcRequestContextProvider and an AidlServiceConnection. The constructor and create()
 * only store references, so no dependency is touched until get() runs. get() resolves the three
 * providers at call time and passes them, with the stored module, to the static
 * provideReaderAidlRpcClient, which turns a null module result into a NullPointerException.
 */
package com.stripe.stripeterminal.handoffclient.dagger;

import android.content.Context;

import com.stripe.core.aidlrpcclient.AidlServiceConnection;
import com.stripe.jvmcore.crpcclient.CrpcClient;
import com.stripe.wirecrpc.AidlWireClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded as metadata only: this factory keeps no instance. Sharing one
 * AidlWireClient therefore depends on the component caching what get() returns. The two qualifier
 * names are the ones Dagger records for this binding's keys.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.stripe.jvmcore.dagger.ForApplication", "com.stripe.jvmcore.dagger.Aidl"})
@DaggerGenerated
public final class HandoffClientModule_ProvideReaderAidlRpcClientFactory
    implements Factory<AidlWireClient> {
  private final HandoffClientModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CrpcClient.CrpcRequestContextProvider> crpcRequestContextProvider;

  private final Provider<AidlServiceConnection> aidlServiceConnectionProvider;

  public HandoffClientModule_ProvideReaderAidlRpcClientFactory(HandoffClientModule module,
      Provider<Context> contextProvider,
      Provider<CrpcClient.CrpcRequestContextProvider> crpcRequestContextProvider,
      Provider<AidlServiceConnection> aidlServiceConnectionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.crpcRequestContextProvider = crpcRequestContextProvider;
    this.aidlServiceConnectionProvider = aidlServiceConnectionProvider;
  }

  @Override
  public AidlWireClient get() {
    // Java evaluates the three get() calls left to right, so the Context is obtained before the
    // request context provider and the AIDL connection. If an earlier provider throws, the later
    // ones are never resolved and the module method is not reached.
    return provideReaderAidlRpcClient(module, contextProvider.get(), crpcRequestContextProvider.get(), aidlServiceConnectionProvider.get());
  }

  public static HandoffClientModule_ProvideReaderAidlRpcClientFactory create(
      HandoffClientModule module, Provider<Context> contextProvider,
      Provider<CrpcClient.CrpcRequestContextProvider> crpcRequestContextProvider,
      Provider<AidlServiceConnection> aidlServiceConnectionProvider) {
    return new HandoffClientModule_ProvideReaderAidlRpcClientFactory(module, contextProvider, crpcRequestContextProvider, aidlServiceConnectionProvider);
  }

  public static AidlWireClient provideReaderAidlRpcClient(HandoffClientModule instance,
      Context context, CrpcClient.CrpcRequestContextProvider crpcRequestContextProvider,
      AidlServiceConnection aidlServiceConnection) {
    return Preconditions.checkNotNullFromProvides(instance.provideReaderAidlRpcClient(context, crpcRequestContextProvider, aidlServiceConnection));
  }
}
