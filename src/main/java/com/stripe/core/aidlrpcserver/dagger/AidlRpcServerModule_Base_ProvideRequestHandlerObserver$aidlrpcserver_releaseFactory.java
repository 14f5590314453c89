/*
 * Supplies RequestHandlerObserver by combining a Log, an RpcRequestObserver and a prefix String in
 * the Base module object's provider method. The qualifier metadata names ObserverPrefix, which
 * separates the prefix String from any other String binding in the graph. Each get() resolves all
 * three providers and calls the module again, because no scope is recorded.
 */
package com.stripe.core.aidlrpcserver.dagger;

import com.stripe.core.aidlrpcserver.RequestHandlerObserver;
import com.stripe.core.rpc.server.observability.RpcRequestObserver;
import com.stripe.jvmcore.logging.terminal.log.Log;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.stripe.core.aidlrpcserver.dagger.ObserverPrefix")
@ScopeMetadata
public final class AidlRpcServerModule_Base_ProvideRequestHandlerObserver$aidlrpcserver_releaseFactory implements Factory<RequestHandlerObserver> {
  private final Provider<Log> loggerProvider;

  /**
   * Supplies the RpcRequestObserver that the module combines with the logger and the prefix.
   */
  private final Provider<RpcRequestObserver> rpcRequestObserverProvider;

  /**
   * Must be bound under the ObserverPrefix qualifier; an unqualified String binding does not
   * satisfy this dependency.
   */
  private final Provider<String> prefixProvider;

  public AidlRpcServerModule_Base_ProvideRequestHandlerObserver$aidlrpcserver_releaseFactory(
      Provider<Log> loggerProvider, Provider<RpcRequestObserver> rpcRequestObserverProvider,
      Provider<String> prefixProvider) {
    this.loggerProvider = loggerProvider;
    this.rpcRequestObserverProvider = rpcRequestObserverProvider;
    this.prefixProvider = prefixProvider;
  }

  @Override
  public RequestHandlerObserver get() {
    // Providers are resolved as logger, RpcRequestObserver, then prefix, matching the module
    // method's parameter order.
    return provideRequestHandlerObserver$aidlrpcserver_release(loggerProvider.get(), rpcRequestObserverProvider.get(), prefixProvider.get());
  }

  public static AidlRpcServerModule_Base_ProvideRequestHandlerObserver$aidlrpcserver_releaseFactory create(
      Provider<Log> loggerProvider, Provider<RpcRequestObserver> rpcRequestObserverProvider,
      Provider<String> prefixProvider) {
    return new AidlRpcServerModule_Base_ProvideRequestHandlerObserver$aidlrpcserver_releaseFactory(loggerProvider, rpcRequestObserverProvider, prefixProvider);
  }

  public static RequestHandlerObserver provideRequestHandlerObserver$aidlrpcserver_release(
      Log logger, RpcRequestObserver rpcRequestObserver, String prefix) {
    // Returns the module's observer unless it is null, in which case a NullPointerException is
    // thrown.
    return Preconditions.checkNotNullFromProvides(AidlRpcServerModule.Base.INSTANCE.provideRequestHandlerObserver$aidlrpcserver_release(logger, rpcRequestObserver, prefix));
  }
}
