/*
 * Supplies SerializationHandlerMapper from the Default module singleton with no dependencies, so
 * one stateless factory object serves every caller. The mapper it returns is the input that the
 * callback handler factory binding in this package consumes.
 */
package com.stripe.core.aidlrpcserver.dagger;

import com.stripe.core.aidlrpcserver.SerializationHandlerMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AidlRpcServerModule_Default_ProvideSerializationHandlerMapperFactory implements Factory<SerializationHandlerMapper> {
  @Override
  public SerializationHandlerMapper get() {
    return provideSerializationHandlerMapper();
  }

  public static AidlRpcServerModule_Default_ProvideSerializationHandlerMapperFactory create(
      ) {
    // Returns the shared holder instance; the factory carries no state, so one object serves all
    // callers.
    return InstanceHolder.INSTANCE;
  }

  public static SerializationHandlerMapper provideSerializationHandlerMapper() {
    return Preconditions.checkNotNullFromProvides(AidlRpcServerModule.Default.INSTANCE.provideSerializationHandlerMapper());
  }

  /**
   * Creates INSTANCE lazily on first use through JVM class initialization, which runs once even
   * when calls arrive concurrently.
   */
  private static final class InstanceHolder {
    private static final AidlRpcServerModule_Default_ProvideSerializationHandlerMapperFactory INSTANCE = new AidlRpcServerModule_Default_ProvideSerializationHandlerMapperFactory();
  }
}
