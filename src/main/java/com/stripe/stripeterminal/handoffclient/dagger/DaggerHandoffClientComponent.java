/*
 * Builds the handoff client object graph from one HandoffClientModule. The Builder checks that the
 * module is set, and initialize then wires a chain of providers in dependency order: the
 * application Context, the cRPC request context provider and the AIDL connection listener feed the
 * reader AIDL service connection and wire client, which in turn feed the HandoffRpcClient and the
 * connection token provider. Providers wrapped in DoubleCheck create their object on the first get
 * and return that same object afterwards, so each component holds one service connection, one wire
 * client and one HandoffRpcClient. The two public getters share those objects: the token provider
 * is a single cached instance, while each reader controller request builds a new controller around
 * the shared RPC client.
 */
package com.stripe.stripeterminal.handoffclient.dagger;

import android.content.Context;

import com.stripe.core.aidlrpcclient.AidlConnectionListener;
import com.stripe.core.aidlrpcclient.AidlServiceConnection;
import com.stripe.jvmcore.crpcclient.CrpcClient;
import com.stripe.stripeterminal.handoffclient.HandoffConnectionTokenProviderImpl;
import com.stripe.stripeterminal.handoffclient.HandoffReaderController;
import com.stripe.stripeterminal.handoffclient.HandoffRpcCallbackListener;
import com.stripe.stripeterminal.handoffclient.HandoffRpcClient;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.wirecrpc.AidlWireClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerHandoffClientComponent {

  /**
   * Private, so a component can only be obtained through builder().
   */
  private DaggerHandoffClientComponent() {
  }

  /**
   * Returns a fresh Builder; DoubleCheck caching is per component, so two built components do not
   * share cached objects through this cache.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the component's only input, the module, before build() creates the component.
   */
  public static final class Builder {
    private HandoffClientModule handoffClientModule;

    private Builder() {
    }

    /**
     * Rejects a null module immediately with a NullPointerException instead of failing later in
     * build(); returns this for chaining.
     */
    public Builder handoffClientModule(HandoffClientModule handoffClientModule) {
      this.handoffClientModule = Preconditions.checkNotNull(handoffClientModule);
      return this;
    }

    public HandoffClientComponent build() {
      // Throws IllegalStateException if handoffClientModule was never called, so a component
      // cannot exist without its module.
      Preconditions.checkBuilderRequirement(handoffClientModule, HandoffClientModule.class);
      return new HandoffClientComponentImpl(handoffClientModule);
    }
  }

  /**
   * Keeps the module for the getter that calls module methods directly, and runs initialize once
   * in the constructor to assign every provider field before any getter can read them.
   */
  private static final class HandoffClientComponentImpl implements HandoffClientComponent {
    private final HandoffClientModule handoffClientModule;

    private final HandoffClientComponentImpl handoffClientComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<CrpcClient.CrpcRequestContextProvider> provideCrpcRequestContextProvider;

    private Provider<AidlServiceConnection> provideReaderAidlServiceConnectionProvider;

    private Provider<AidlConnectionListener> provideAidlConnectionListener$handoffclient_publishProvider;

    private Provider<HandoffRpcClient> provideHandoffRpcClient$handoffclient_publishProvider;

    private Provider<AidlWireClient> provideReaderAidlRpcClientProvider;

    private Provider<HandoffRpcCallbackListener> provideHandoffRpcCallbackListener$handoffclient_publishProvider;

    private Provider<TerminalStatusManager> provideTerminalStatusManagerProvider;

    private Provider<HandoffConnectionTokenProviderImpl> provideHandoffConnectionTokenProvider$handoffclient_publishProvider;

    private HandoffClientComponentImpl(HandoffClientModule handoffClientModuleParam) {
      this.handoffClientModule = handoffClientModuleParam;
      initialize(handoffClientModuleParam);

    }

    /**
     * Order matters because each create call receives the provider fields themselves; a field
     * still null here would be stored as null and fail on its first get. For example, the AIDL
     * connection listener is assigned before the service connection that takes it, even though its
     * field is declared later.
     */
    private void initialize(final HandoffClientModule handoffClientModuleParam) {
      this.provideContextProvider = DoubleCheck.provider(HandoffClientModule_ProvideContextFactory.create(handoffClientModuleParam));
      // Not wrapped in DoubleCheck, so each get on this provider calls the module method again.
      this.provideCrpcRequestContextProvider = HandoffClientModule_ProvideCrpcRequestContextProviderFactory.create(handoffClientModuleParam);
      this.provideAidlConnectionListener$handoffclient_publishProvider = DoubleCheck.provider(HandoffClientModule_ProvideAidlConnectionListener$handoffclient_publishFactory.create(handoffClientModuleParam));
      this.provideReaderAidlServiceConnectionProvider = DoubleCheck.provider(HandoffClientModule_ProvideReaderAidlServiceConnectionFactory.create(handoffClientModuleParam, provideAidlConnectionListener$handoffclient_publishProvider));
      // The wire client takes the Context, request context provider and service connection, so all
      // three must already be assigned at this point.
      this.provideReaderAidlRpcClientProvider = DoubleCheck.provider(HandoffClientModule_ProvideReaderAidlRpcClientFactory.create(handoffClientModuleParam, provideContextProvider, provideCrpcRequestContextProvider, provideReaderAidlServiceConnectionProvider));
      this.provideHandoffRpcClient$handoffclient_publishProvider = DoubleCheck.provider(HandoffClientModule_ProvideHandoffRpcClient$handoffclient_publishFactory.create(handoffClientModuleParam, provideReaderAidlRpcClientProvider));
      // Cached, so the callback listeners and the reader controllers receive the same
      // TerminalStatusManager.
      this.provideTerminalStatusManagerProvider = DoubleCheck.provider(HandoffClientModule_ProvideTerminalStatusManagerFactory.create(handoffClientModuleParam));
      // Left uncached: each get calls the module again, though every call receives the one cached
      // TerminalStatusManager.
      this.provideHandoffRpcCallbackListener$handoffclient_publishProvider = HandoffClientModule_ProvideHandoffRpcCallbackListener$handoffclient_publishFactory.create(handoffClientModuleParam, provideTerminalStatusManagerProvider);
      // Cached and built on the cached HandoffRpcClient provider, so the token provider and every
      // reader controller use the same RPC client.
      this.provideHandoffConnectionTokenProvider$handoffclient_publishProvider = DoubleCheck.provider(HandoffClientModule_ProvideHandoffConnectionTokenProvider$handoffclient_publishFactory.create(handoffClientModuleParam, provideHandoffRpcClient$handoffclient_publishProvider));
    }

    @Override
    public HandoffConnectionTokenProviderImpl getHandoffConnectionTokenProvider() {
      // Returns the same token provider object on every call after the first.
      return provideHandoffConnectionTokenProvider$handoffclient_publishProvider.get();
    }

    @Override
    public HandoffReaderController getHandoffReaderController() {
      // Builds a new controller on each call without caching. The request factory, request context
      // provider and activity tracker come straight from the module each time, while the RPC
      // client and status manager are the cached ones. The callback listener is passed as its
      // provider rather than as an instance, so the controller can obtain listeners itself.
      return HandoffClientModule_ProvideHandoffReaderController$handoffclient_publishFactory.provideHandoffReaderController$handoffclient_publish(handoffClientModule, provideHandoffRpcClient$handoffclient_publishProvider.get(), HandoffClientModule_ProvideJackrabbitApiRequestFactoryFactory.provideJackrabbitApiRequestFactory(handoffClientModule), HandoffClientModule_ProvideCrpcRequestContextProviderFactory.provideCrpcRequestContextProvider(handoffClientModule), HandoffClientModule_ProvideCurrentActivityTrackerFactory.provideCurrentActivityTracker(handoffClientModule), provideHandoffRpcCallbackListener$handoffclient_publishProvider, provideTerminalStatusManagerProvider.get());
    }
  }
}
