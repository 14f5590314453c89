/*
 * Builds a HandoffReaderController from six inputs by passing them to the module. The instance
 * form stores one provider per input and, on get, resolves five of them to objects before the
 * call. The callback listener is passed on as the provider itself, so the module method receives a
 * source of listeners rather than a single listener. The static form takes already-resolved
 * values, and it is the form the component uses.
 */
package com.stripe.stripeterminal.handoffclient.dagger;

import com.stripe.jvmcore.crpcclient.CrpcClient;
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory;
import com.stripe.stripeterminal.handoffclient.HandoffReaderController;
import com.stripe.stripeterminal.handoffclient.HandoffRpcCallbackListener;
import com.stripe.stripeterminal.handoffclient.HandoffRpcClient;
import com.stripe.stripeterminal.internal.common.CurrentActivityTracker;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped and qualified as Aidl: this class caches nothing, so each get builds a fresh
 * controller.
 */
@ScopeMetadata
@QualifierMetadata("com.stripe.jvmcore.dagger.Aidl")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandoffClientModule_ProvideHandoffReaderController$handoffclient_publishFactory implements Factory<HandoffReaderController> {
  private final HandoffClientModule module;

  private final Provider<HandoffRpcClient> handoffRpcClientProvider;

  private final Provider<JackRabbitApiRequestFactory> jackRabbitApiRequestFactoryProvider;

  private final Provider<CrpcClient.CrpcRequestContextProvider> remoteReaderRequestContextProvider;

  private final Provider<CurrentActivityTracker> currentActivityTrackerProvider;

  // Unlike the other five providers, this one is never resolved here; it is forwarded unchanged to
  // the module.
  private final Provider<HandoffRpcCallbackListener> callbackListenerFactoryProvider;

  private final Provider<TerminalStatusManager> terminalStatusManagerProvider;

  // Stores the providers without calling them, so constructing the factory creates no dependency.
  public HandoffClientModule_ProvideHandoffReaderController$handoffclient_publishFactory(
      HandoffClientModule module, Provider<HandoffRpcClient> handoffRpcClientProvider,
      Provider<JackRabbitApiRequestFactory> jackRabbitApiRequestFactoryProvider,
      Provider<CrpcClient.CrpcRequestContextProvider> remoteReaderRequestContextProvider,
      Provider<CurrentActivityTracker> currentActivityTrackerProvider,
      Provider<HandoffRpcCallbackListener> callbackListenerFactoryProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    this.module = module;
    this.handoffRpcClientProvider = handoffRpcClientProvider;
    this.jackRabbitApiRequestFactoryProvider = jackRabbitApiRequestFactoryProvider;
    this.remoteReaderRequestContextProvider = remoteReaderRequestContextProvider;
    this.currentActivityTrackerProvider = currentActivityTrackerProvider;
    this.callbackListenerFactoryProvider = callbackListenerFactoryProvider;
    this.terminalStatusManagerProvider = terminalStatusManagerProvider;
  }

  @Override
  @SuppressWarnings("ReturnValueIgnored")
  public HandoffReaderController get() {
    // Java evaluates arguments left to right, so the RPC client provider is called first and the
    // status manager provider last. A failure in any of them stops the controller from being
    // built, and the callback listener provider is not called at all.
    return provideHandoffReaderController$handoffclient_publish(module, handoffRpcClientProvider.get(), jackRabbitApiRequestFactoryProvider.get(), remoteReaderRequestContextProvider.get(), currentActivityTrackerProvider.get(), callbackListenerFactoryProvider, terminalStatusManagerProvider.get());
  }

  public static HandoffClientModule_ProvideHandoffReaderController$handoffclient_publishFactory create(
      HandoffClientModule module, Provider<HandoffRpcClient> handoffRpcClientProvider,
      Provider<JackRabbitApiRequestFactory> jackRabbitApiRequestFactoryProvider,
      Provider<CrpcClient.CrpcRequestContextProvider> remoteReaderRequestContextProvider,
      Provider<CurrentActivityTracker> currentActivityTrackerProvider,
      Provider<HandoffRpcCallbackListener> callbackListenerFactoryProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    return new HandoffClientModule_ProvideHandoffReaderController$handoffclient_publishFactory(module, handoffRpcClientProvider, jackRabbitApiRequestFactoryProvider, remoteReaderRequestContextProvider, currentActivityTrackerProvider, callbackListenerFactoryProvider, terminalStatusManagerProvider);
  }

  // Callers must pass resolved values for every input except the callback listener, which stays a
  // Provider. The component passes its uncached listener provider here, so each get on it calls
  // the module again.
  public static HandoffReaderController provideHandoffReaderController$handoffclient_publish(
      HandoffClientModule instance, HandoffRpcClient handoffRpcClient,
      JackRabbitApiRequestFactory jackRabbitApiRequestFactory,
      CrpcClient.CrpcRequestContextProvider remoteReaderRequestContextProvider,
      CurrentActivityTracker currentActivityTracker,
      Provider<HandoffRpcCallbackListener> callbackListenerFactory,
      TerminalStatusManager terminalStatusManager) {
    // Throws NullPointerException if the module returns null instead of a controller.
    return Preconditions.checkNotNullFromProvides(instance.provideHandoffReaderController$handoffclient_publish(handoffRpcClient, jackRabbitApiRequestFactory, remoteReaderRequestContextProvider, currentActivityTracker, callbackListenerFactory, terminalStatusManager));
  }
}
