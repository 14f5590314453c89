/*
 * Dagger wiring for the AIDL RPC server, built around one raw message handler that combines a
 * request router, a callback handler factory, an observer and a trace logger. Base provides those
 * parts but needs the including graph to bind a ServiceHandlerMapper, an @ObserverPrefix String
 * and a SerializationHandlerMapper. Default supplies the no-op mapper for that last binding, while
 * Custom adds nothing, so a graph using Custom must bind its own mapper. Only the raw message
 * handler is scoped. The other providers are unscoped, so Dagger builds a new instance at each
 * injection point.
 */
package com.stripe.core.aidlrpcserver.dagger

import com.stripe.core.aidlrpcserver.AidlRpcCallbackHandlerFactory
import com.stripe.core.aidlrpcserver.AidlRpcRawMessageHandler
import com.stripe.core.aidlrpcserver.AidlRpcRawMessageHandlerImpl
import com.stripe.core.aidlrpcserver.AidlRpcRequestHandler
import com.stripe.core.aidlrpcserver.AidlRpcRequestRouter
import com.stripe.core.aidlrpcserver.AidlServiceLogger
import com.stripe.core.aidlrpcserver.DefaultAidlRpcCallbackHandlerFactory
import com.stripe.core.aidlrpcserver.NoOpSerializationHandlerMapper
import com.stripe.core.aidlrpcserver.RequestHandlerObserver
import com.stripe.core.aidlrpcserver.SerializationHandlerMapper
import com.stripe.core.aidlrpcserver.ServiceHandlerMapper
import com.stripe.core.rpc.server.observability.RpcRequestObserver
import com.stripe.core.rpc.server.observability.dagger.RpcServerObservabilityModule
import com.stripe.jvmcore.dagger.ServiceScoped
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult

import dagger.Module
import dagger.Provides

/**
 * Entry point for setting up the Aidl RPC server
 * The base module is always installed.
 */
object AidlRpcServerModule {

    /**
     * Base module is always installed, to customize it, include the @[ObserverPrefix] in the service graph
     */
    @Module(
        includes = [
            RpcServerObservabilityModule::class
        ]
    )
    object Base {
        /**
         * Scoped, so each service component holds one raw handler. Its unscoped dependencies are
         * created once, when that handler is first built.
         */
        @ServiceScoped
        @Provides
        @JvmName("provideAidlRpcRawMessageHandler\$aidlrpcserver_release")
        internal fun provideAidlRpcRawMessageHandler(
            requestHandler: AidlRpcRequestHandler,
            callbackHandlerFactory: AidlRpcCallbackHandlerFactory,
            requestHandlerObserver: RequestHandlerObserver,
            logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
        ): AidlRpcRawMessageHandler {
            return AidlRpcRawMessageHandlerImpl(requestHandler, callbackHandlerFactory, requestHandlerObserver, logger)
        }

        @Provides
        @JvmName("provideRequestHandlerObserver\$aidlrpcserver_release")
        internal fun provideRequestHandlerObserver(
            logger: Log,
            rpcRequestObserver: RpcRequestObserver,
            @ObserverPrefix prefix: String
        ): RequestHandlerObserver = AidlServiceLogger(logger, rpcRequestObserver, prefix)

        /**
         * None of these modules binds ServiceHandlerMapper, so the graph that includes Base must
         * supply it for the router to resolve handlers by service name.
         */
        @Provides
        @JvmName("provideAidlRpcRequestHandler\$aidlrpcserver_release")
        internal fun provideAidlRpcRequestHandler(handlerMapper: ServiceHandlerMapper, logger: Log): AidlRpcRequestHandler =
            AidlRpcRequestRouter(handlerMapper, logger)

        /**
         * The mapper comes from Default or from the including graph. With Default, it returns null
         * for every service name.
         */
        @Provides
        @JvmName("provideAidlRpcMessageHandlerListenerFactory\$aidlrpcserver_release")
        internal fun provideAidlRpcMessageHandlerListenerFactory(
            serializationHandlerMapper: SerializationHandlerMapper
        ): AidlRpcCallbackHandlerFactory =
            DefaultAidlRpcCallbackHandlerFactory(serializationHandlerMapper)
    }

    /**
     * Default module, providing a no-op [SerializationHandlerMapper]
     */
    @Module(
        includes = [Base::class]
    )
    /**
     * Include Default when no notify serialization is needed. If the graph also binds its own
     * SerializationHandlerMapper, Dagger reports a duplicate binding.
     */
    object Default {
        @Provides
        @JvmName("provideSerializationHandlerMapper")
        internal fun provideSerializationHandlerMapper(): SerializationHandlerMapper =
            NoOpSerializationHandlerMapper
    }

    /**
     * Custom module for service providers that supply their own [SerializationHandlerMapper]
     */
    @Module(
        includes = [Base::class]
    )
    /**
     * Custom carries no bindings of its own. Without a SerializationHandlerMapper bound elsewhere,
     * the graph fails to compile.
     */
    object Custom
}
