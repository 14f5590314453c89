/*
 * Builds the server's objects once, in the constructor, from a Context; each getter then returns
 * the same instance every time. A request passes from the raw handler to the request handler, then
 * the service mapper, then AccessibilityMessageHandler. The observer is built from the shared log
 * and the observability module's request observer. The message handler also sits in the listener
 * registry, and that is how session events reach a bound client.
 */
package com.stripe.core.accessibility.dagger;

import android.app.NotificationManager;
import android.content.Context;

import com.stripe.core.accessibility.AccessibilityListenerRegistry;
import com.stripe.core.accessibility.AccessibilityMessageHandler;
import com.stripe.core.accessibility.AccessibilityRepository;
import com.stripe.core.accessibility.AccessibilityRpcServer;
import com.stripe.core.accessibility.AccessibilityServiceHandlerMapper;
import com.stripe.core.accessibility.api.AccessibilityListenerWrapper;
import com.stripe.core.aidlrpcserver.AidlRpcCallbackHandlerFactory;
import com.stripe.core.aidlrpcserver.AidlRpcRawMessageHandler;
import com.stripe.core.aidlrpcserver.AidlRpcRequestHandler;
import com.stripe.core.aidlrpcserver.AidlRpcServer;
import com.stripe.core.aidlrpcserver.RequestHandlerObserver;
import com.stripe.core.aidlrpcserver.dagger.AidlRpcServerModule_Base_ProvideAidlRpcMessageHandlerListenerFactory$aidlrpcserver_releaseFactory;
import com.stripe.core.aidlrpcserver.dagger.AidlRpcServerModule_Base_ProvideAidlRpcRawMessageHandler$aidlrpcserver_releaseFactory;
import com.stripe.core.aidlrpcserver.dagger.AidlRpcServerModule_Base_ProvideAidlRpcRequestHandler$aidlrpcserver_releaseFactory;
import com.stripe.core.aidlrpcserver.dagger.AidlRpcServerModule_Base_ProvideRequestHandlerObserver$aidlrpcserver_releaseFactory;
import com.stripe.core.aidlrpcserver.dagger.AidlRpcServerModule_Default_ProvideSerializationHandlerMapperFactory;
import com.stripe.core.rpc.server.observability.dagger.RpcServerObservabilityModule;
import com.stripe.jvmcore.logging.terminal.log.Log;
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger;
import com.stripe.jvmcore.loggingmodels.ApplicationTrace;
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult;

/**
 * The accessibility server's graph, wired by hand from the modules' checked-in factories (no
 * Dagger processor runs): AidlRpcServerModule.Default, RpcServerObservabilityModule,
 * AccessibilityListenerModule and AccessibilityModeCheckModule.
 */
public final class AccessibilityServerComponent implements AidlRpcServer.Component {
  private final NotificationManager notificationManager;
  /**
   * The one logger that every part receives and that getLogger returns.
   */
  private final Log log = Log.getLogger(AccessibilityRpcServer.class);
  /**
   * A field initializer, so the registry exists before the constructor body registers the handler
   * in it.
   */
  private final AccessibilityListenerRegistry listenerRegistry =
      AccessibilityListenerModule_ProvideAccessibilityListenerRegistry$accessibility_releaseFactory.provideAccessibilityListenerRegistry$accessibility_release(
          AccessibilityListenerModule_ProvidesAccessibilityListenerSet$accessibility_releaseFactory.providesAccessibilityListenerSet$accessibility_release());
  private final AidlRpcRawMessageHandler rawMessageHandler;

  public AccessibilityServerComponent(Context context) {
    // The Context is the server itself, since AccessibilityRpcServer.beforeCreate passes this.
    notificationManager = context.getSystemService(NotificationManager.class);
    // The module gives its repository as an AccessibilityModeCheck; the repository is its subtype.
    AccessibilityRepository repository = (AccessibilityRepository)
        AccessibilityModeCheckModule_ProvidesAccessibilityHelperFactory.providesAccessibilityHelper(new AccessibilityModeCheckModule());
    // One handler serves both roles: AIDL requests come through the mapper, and session events
    // come through the registry.
    AccessibilityMessageHandler handler = new AccessibilityMessageHandler(repository);
    // Registered so that session events reported to the registry reach the handler and, through
    // it, the client.
    listenerRegistry.registerListener(handler);
    // The mapper sends only the "AccessibilityService" name to the handler and refuses any other.
    AidlRpcRequestHandler requestHandler =
        AidlRpcServerModule_Base_ProvideAidlRpcRequestHandler$aidlrpcserver_releaseFactory.provideAidlRpcRequestHandler$aidlrpcserver_release(
            new AccessibilityServiceHandlerMapper(handler), log);
    // "accessibility" is the name this server passes to the observer.
    RequestHandlerObserver observer =
        AidlRpcServerModule_Base_ProvideRequestHandlerObserver$aidlrpcserver_releaseFactory.provideRequestHandlerObserver$aidlrpcserver_release(
            log, RpcServerObservabilityModule.INSTANCE.provideRpcRequestObserver(log), "accessibility");
    // The callback factory is built on the Default module's serialization handler mapper.
    AidlRpcCallbackHandlerFactory callbackFactory =
        AidlRpcServerModule_Base_ProvideAidlRpcMessageHandlerListenerFactory$aidlrpcserver_releaseFactory.provideAidlRpcMessageHandlerListenerFactory$aidlrpcserver_release(
            AidlRpcServerModule_Default_ProvideSerializationHandlerMapperFactory.provideSerializationHandlerMapper());
    // Assembled last, since it needs the request handler, callback factory and observer built
    // above; getAidlRpcRawMessageHandler returns it.
    rawMessageHandler =
        AidlRpcServerModule_Base_ProvideAidlRpcRawMessageHandler$aidlrpcserver_releaseFactory.provideAidlRpcRawMessageHandler$aidlrpcserver_release(
            requestHandler, callbackFactory, observer, log);
  }

  /** The registry, bound as the main wrapper: the accessibility back end reports session events here. */
  public AccessibilityListenerWrapper getAccessibilityListenerWrapper() {
    // The field is typed as AccessibilityListenerRegistry, so it is cast to the wrapper interface
    // it is bound as.
    return (AccessibilityListenerWrapper) listenerRegistry;
  }

  @Override
  public AidlRpcRawMessageHandler getAidlRpcRawMessageHandler() {
    return rawMessageHandler;
  }

  @Override
  public NotificationManager getNotificationManager() {
    return notificationManager;
  }

  @Override
  public SimpleLogger<ApplicationTrace, ApplicationTraceResult> getLogger() {
    return log;
  }
}
