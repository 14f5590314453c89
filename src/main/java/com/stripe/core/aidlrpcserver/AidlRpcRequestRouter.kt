/*
 * Routes requests and callback registrations by service name to the AidlRpcMessageHandler that
 * ServiceHandlerMapper returns. handleRequest passes on the method, a context built from the
 * calling package and request, and the raw content bytes. For updates, it adapts the message
 * handler's Listener back into RpcRequests sent through the given AidlRpcCallbackHandler.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse
import okio.ByteString.Companion.toByteString

internal class AidlRpcRequestRouter(
    private val handlerMapper: ServiceHandlerMapper,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : AidlRpcRequestHandler {

    @Throws(AidlRequestException::class)
    override fun handleRequest(callingPackageName: String?, rpcRequest: RpcRequest): RpcResponse {
        // Exceptions from lookup or handling are not caught here; AidlRpcRawMessageHandlerImpl
        // turns them into SERVER_ERROR responses.
        return handlerMapper.messageHandlerFromServiceName(rpcRequest.service).handleMessage(
            method = rpcRequest.method,
            aidlRequestContext = aidlRequestContextFromRpcRequest(callingPackageName, rpcRequest),
            content = rpcRequest.content.toByteArray()
        )
    }

    override fun setCallbackHandler(callingPackageName: String?, service: String, handler: AidlRpcCallbackHandler) {
        logger.d("setting update listener", "callingPackage" to callingPackageName, "service" to service)
        // callingPackageName is used only for logging; the listener is set on the service's
        // handler with no package attached.
        handlerMapper.messageHandlerFromServiceName(service).setUpdateListener(
            object : AidlRpcMessageHandler.Listener {
                override fun onUpdate(method: String, content: ByteArray): RpcResponse {
                    // Each update becomes a new request with a fresh id and the service name
                    // captured at registration. The callback wrapper then normalizes this request
                    // and reports it to metrics.
                    val rpcRequest = RpcRequest(
                        id = AidlRpcUtils.requestId(),
                        service = service,
                        method = method,
                        content = content.toByteString(),

                    )

                    return handler.handleCallback(rpcRequest)
                }
            }
        )
    }

    override fun clearCallbackHandler(callingPackageName: String?, service: String) {
        logger.d("clearing update listener", "callingPackage" to callingPackageName, "service" to service)
        // The clear goes to the service's handler whatever package registered the listener,
        // because the package is used only in the log line above.
        handlerMapper.messageHandlerFromServiceName(service).clearUpdateListener()
    }
}
