/*
 * Observes AIDL request handling by having onReceived and onCallbackStart each return a new metric
 * object. Calls on that object go to both the logger and an RPC request observer. Creating a
 * metric starts one on the observer at once. onStart and onComplete open and close a logger
 * operation tagged with the same prefix and request id, so onStart must come before onComplete for
 * the tags to pair. On completion, any local failure and the response's error codes are mapped to
 * a trace result.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.core.rpc.server.observability.RpcRequestObserver
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

internal class AidlServiceLogger(
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val rpcRequestObserver: RpcRequestObserver,
    private val identifierPrefix: String,
) : RequestHandlerObserver {
    private inner class AidlServerMetric(
        private val type: String,
        private val callingPackageName: String?,
    ) : RequestHandlerObserver.Metric {

        /**
         * This is evaluated at construction, so the observer counts the request as started as soon
         * as onReceived or onCallbackStart returns, before onStart runs.
         */
        private val rpcMetric: RpcRequestObserver.Metric =
            rpcRequestObserver.onRequestStarted(identifierPrefix)

        override fun onStart(
            rpcRequest: RpcRequest,
        ) {
            logger.d(
                "handling $type",
                "id" to rpcRequest.id.toString(),
                "service" to rpcRequest.service,
                "method" to rpcRequest.method,
                "from" to callingPackageName
            )

            logger.startOperation(
                event = AidlRpcApplicationTrace(rpcRequest.service, rpcRequest.method),
                tag = identifierFromRequestId(rpcRequest.id)
            )
        }

        override fun onPreProcessingFailure(step: String) {
            rpcMetric.onPreProcessingFailure(step)
        }

        override fun onComplete(
            rpcRequest: RpcRequest,
            rpcResponse: RpcResponse,
            failure: Throwable?,
        ) {
            logger.endOperation(
                result = applicationTraceResultFrom(rpcResponse, failure),
                tag = identifierFromRequestId(requestId = rpcRequest.id),
            )

            rpcMetric.onRpcResponse(rpcRequest, rpcResponse, failure)
        }
    }

    /**
     * For example, a prefix of "aidl" and a request id of 42 give the tag "aidl-42", which onStart
     * and onComplete both use.
     */
    private fun identifierFromRequestId(requestId: Long): String =
        "$identifierPrefix-$requestId"

    private fun applicationTraceResultFrom(
        rpcResponse: RpcResponse,
        failure: Throwable?
    ): ApplicationTraceResult {
        val rpcEc = rpcResponse.rpc_error
        val appEc = rpcResponse.application_error

        // A local failure wins even when both codes are OK. Otherwise each code counts as clean
        // when it is OK or INVALID (unset), so RPC_OK with APPLICATION_EC_INVALID is a success.
        // Any other value of either code is a failure carrying the response's error message.
        return when {
            failure != null -> {
                // the request failed locally
                ApplicationTraceResult.failure(failure)
            }

            (rpcEc == RpcEC.RPC_OK || rpcEc == RpcEC.RPC_EC_INVALID) &&
                    (appEc == ApplicationEC.OK || appEc == ApplicationEC.APPLICATION_EC_INVALID)
                -> {
                // neither the RPC layer nor the application reported an error code
                ApplicationTraceResult.success()
            }

            else -> {
                // the RPC layer or the application reported an error code
                ApplicationTraceResult.failure(
                    rpcResponse.error_message
                )
            }
        }
    }

    override fun onReceived(callingPackageName: String?): RequestHandlerObserver.Metric {
        return AidlServerMetric("request", callingPackageName)
    }

    override fun onCallbackStart(callingPackageName: String?): RequestHandlerObserver.Metric {
        return AidlServerMetric("callback", callingPackageName)
    }
}
