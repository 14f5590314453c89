/*
 * Assembles the AidlRpcRawMessageHandler from four collaborators: a request handler, a callback
 * handler factory, a request handler observer, and a SimpleLogger typed on ApplicationTrace and
 * ApplicationTraceResult. get() resolves each provider in turn and passes the values to the Base
 * module object's provider method, whose result must be non-null. The ServiceScoped scope metadata
 * means a component wrapping this factory in a caching provider keeps one handler per scope
 * instance, so get() is reached once per scope rather than per injection.
 */
package com.stripe.core.aidlrpcserver.dagger;

import com.stripe.core.aidlrpcserver.AidlRpcCallbackHandlerFactory;
import com.stripe.core.aidlrpcserver.AidlRpcRawMessageHandler;
import com.stripe.core.aidlrpcserver.AidlRpcRequestHandler;
import com.stripe.core.aidlrpcserver.RequestHandlerObserver;
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger;
import com.stripe.jvmcore.loggingmodels.ApplicationTrace;
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.stripe.jvmcore.dagger.ServiceScoped")
public final class AidlRpcServerModule_Base_ProvideAidlRpcRawMessageHandler$aidlrpcserver_releaseFactory implements Factory<AidlRpcRawMessageHandler> {
  /**
   * Supplies the AidlRpcRequestHandler argument; the factory for that type in this package is
   * unscoped, so each get() here can obtain a newly built request handler.
   */
  private final Provider<AidlRpcRequestHandler> requestHandlerProvider;

  /**
   * Supplies the callback handler factory argument, which in this package is built from a
   * SerializationHandlerMapper.
   */
  private final Provider<AidlRpcCallbackHandlerFactory> callbackHandlerFactoryProvider;

  /**
   * Supplies the RequestHandlerObserver argument, which in this package is built from a logger, an
   * RpcRequestObserver and a prefix string.
   */
  private final Provider<RequestHandlerObserver> requestHandlerObserverProvider;

  /**
   * Typed on ApplicationTrace and ApplicationTraceResult, unlike the plain Log used by the request
   * handler and observer factories.
   */
  private final Provider<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> loggerProvider;

  public AidlRpcServerModule_Base_ProvideAidlRpcRawMessageHandler$aidlrpcserver_releaseFactory(
      Provider<AidlRpcRequestHandler> requestHandlerProvider,
      Provider<AidlRpcCallbackHandlerFactory> callbackHandlerFactoryProvider,
      Provider<RequestHandlerObserver> requestHandlerObserverProvider,
      Provider<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> loggerProvider) {
    this.requestHandlerProvider = requestHandlerProvider;
    this.callbackHandlerFactoryProvider = callbackHandlerFactoryProvider;
    this.requestHandlerObserverProvider = requestHandlerObserverProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AidlRpcRawMessageHandler get() {
    // Java evaluates arguments left to right, so the providers are resolved in the order request
    // handler, callback factory, observer, logger, and any side effects of creating them happen in
    // that order.
    return provideAidlRpcRawMessageHandler$aidlrpcserver_release(requestHandlerProvider.get(), callbackHandlerFactoryProvider.get(), requestHandlerObserverProvider.get(), loggerProvider.get());
  }

  public static AidlRpcServerModule_Base_ProvideAidlRpcRawMessageHandler$aidlrpcserver_releaseFactory create(
      Provider<AidlRpcRequestHandler> requestHandlerProvider,
      Provider<AidlRpcCallbackHandlerFactory> callbackHandlerFactoryProvider,
      Provider<RequestHandlerObserver> requestHandlerObserverProvider,
      Provider<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> loggerProvider) {
    // create() only stores the four providers; nothing is resolved until get() is called.
    return new AidlRpcServerModule_Base_ProvideAidlRpcRawMessageHandler$aidlrpcserver_releaseFactory(requestHandlerProvider, callbackHandlerFactoryProvider, requestHandlerObserverProvider, loggerProvider);
  }

  public static AidlRpcRawMessageHandler provideAidlRpcRawMessageHandler$aidlrpcserver_release(
      AidlRpcRequestHandler requestHandler, AidlRpcCallbackHandlerFactory callbackHandlerFactory,
      RequestHandlerObserver requestHandlerObserver,
      SimpleLogger<ApplicationTrace, ApplicationTraceResult> logger) {
    // A null handler from the module fails fast here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AidlRpcServerModule.Base.INSTANCE.provideAidlRpcRawMessageHandler$aidlrpcserver_release(requestHandler, callbackHandlerFactory, requestHandlerObserver, logger));
  }
}
