/*
 * Supplies AidlRpcRequestHandler from a ServiceHandlerMapper and a Log, both resolved on each
 * get() and passed to the Base module object's provider method. Without scope metadata, every
 * request for the handler reruns the module method; the raw message handler factory in this
 * package takes its result as its first argument.
 */
package com.stripe.core.aidlrpcserver.dagger;

import com.stripe.core.aidlrpcserver.AidlRpcRequestHandler;
import com.stripe.core.aidlrpcserver.ServiceHandlerMapper;
import com.stripe.jvmcore.logging.terminal.log.Log;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AidlRpcServerModule_Base_ProvideAidlRpcRequestHandler$aidlrpcserver_releaseFactory implements Factory<AidlRpcRequestHandler> {
  /**
   * Source of the ServiceHandlerMapper handed straight to the module; this factory never inspects
   * it.
   */
  private final Provider<ServiceHandlerMapper> handlerMapperProvider;

  private final Provider<Log> loggerProvider;

  public AidlRpcServerModule_Base_ProvideAidlRpcRequestHandler$aidlrpcserver_releaseFactory(
      Provider<ServiceHandlerMapper> handlerMapperProvider, Provider<Log> loggerProvider) {
    this.handlerMapperProvider = handlerMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AidlRpcRequestHandler get() {
    // The mapper is fetched before the logger, following argument order.
    return provideAidlRpcRequestHandler$aidlrpcserver_release(handlerMapperProvider.get(), loggerProvider.get());
  }

  public static AidlRpcServerModule_Base_ProvideAidlRpcRequestHandler$aidlrpcserver_releaseFactory create(
      Provider<ServiceHandlerMapper> handlerMapperProvider, Provider<Log> loggerProvider) {
    return new AidlRpcServerModule_Base_ProvideAidlRpcRequestHandler$aidlrpcserver_releaseFactory(handlerMapperProvider, loggerProvider);
  }

  public static AidlRpcRequestHandler provideAidlRpcRequestHandler$aidlrpcserver_release(
      ServiceHandlerMapper handlerMapper, Log logger) {
    // Static entry point usable without a factory instance; a null from the module raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AidlRpcServerModule.Base.INSTANCE.provideAidlRpcRequestHandler$aidlrpcserver_release(handlerMapper, logger));
  }
}
