/*
 * Gives the RPC server an observer that only writes to the log. Each request start creates a
 * Metric that notes the wall-clock start time. The Metric later reports either a pre-processing
 * failure with its step, or the method, error codes, failure and elapsed milliseconds of the
 * response.
 */
package com.stripe.core.rpc.server.observability.dagger

import com.stripe.core.rpc.server.observability.RpcRequestObserver
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse
import dagger.Module
import dagger.Provides

/**
 * Provides the RpcRequestObserver: each request's duration and outcome go to the log.
 */
@Module
object RpcServerObservabilityModule {
    @Provides
    fun provideRpcRequestObserver(logger: Log): RpcRequestObserver = object : RpcRequestObserver {
        override fun onRequestStarted(prefix: String) = object : RpcRequestObserver.Metric {
            // Taken when onRequestStarted runs, so ms covers everything up to onRpcResponse; for
            // example, a start at 5000 and a response at 5120 logs 120.
            private val start = System.currentTimeMillis()

            override fun onPreProcessingFailure(step: String) =
                logger.w("rpc request failed before processing", "prefix" to prefix, "step" to step)

            override fun onRpcResponse(request: RpcRequest, response: RpcResponse, failure: Throwable?) = logger.i(
                "rpc request done",
                "prefix" to prefix,
                "method" to "${request.service}.${request.method}",
                "rpc_error" to response.rpc_error,
                "application_error" to response.application_error,
                "failure" to failure,
                "ms" to System.currentTimeMillis() - start
            )
        }
    }
}
