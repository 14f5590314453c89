/*
 * Supplies the AidlRpcCallbackHandlerFactory by passing a SerializationHandlerMapper, fetched from
 * its provider on each get(), to the Base module object's provider method. No scope is recorded,
 * so every injection reruns the module method, and whether the same object comes back depends only
 * on that method.
 */
package com.stripe.core.aidlrpcserver.dagger;

import com.stripe.core.aidlrpcserver.AidlRpcCallbackHandlerFactory;
import com.stripe.core.aidlrpcserver.SerializationHandlerMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AidlRpcServerModule_Base_ProvideAidlRpcMessageHandlerListenerFactory$aidlrpcserver_releaseFactory implements Factory<AidlRpcCallbackHandlerFactory> {
  /**
   * Source of the mapper argument; in this package the Default module's factory supplies a
   * SerializationHandlerMapper with no dependencies.
   */
  private final Provider<SerializationHandlerMapper> serializationHandlerMapperProvider;

  public AidlRpcServerModule_Base_ProvideAidlRpcMessageHandlerListenerFactory$aidlrpcserver_releaseFactory(
      Provider<SerializationHandlerMapper> serializationHandlerMapperProvider) {
    this.serializationHandlerMapperProvider = serializationHandlerMapperProvider;
  }

  @Override
  public AidlRpcCallbackHandlerFactory get() {
    // Fetching the mapper inside get() rather than in the constructor means the mapper binding's
    // own scope decides whether a fresh or a cached mapper is used.
    return provideAidlRpcMessageHandlerListenerFactory$aidlrpcserver_release(serializationHandlerMapperProvider.get());
  }

  public static AidlRpcServerModule_Base_ProvideAidlRpcMessageHandlerListenerFactory$aidlrpcserver_releaseFactory create(
      Provider<SerializationHandlerMapper> serializationHandlerMapperProvider) {
    return new AidlRpcServerModule_Base_ProvideAidlRpcMessageHandlerListenerFactory$aidlrpcserver_releaseFactory(serializationHandlerMapperProvider);
  }

  public static AidlRpcCallbackHandlerFactory provideAidlRpcMessageHandlerListenerFactory$aidlrpcserver_release(
      SerializationHandlerMapper serializationHandlerMapper) {
    // Delegates to the Base module singleton; a null result is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AidlRpcServerModule.Base.INSTANCE.provideAidlRpcMessageHandlerListenerFactory$aidlrpcserver_release(serializationHandlerMapper));
  }
}
