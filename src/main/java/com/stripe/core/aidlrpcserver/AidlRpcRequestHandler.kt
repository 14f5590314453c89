package com.stripe.core.aidlrpcserver

import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

/**
 * Receive server requests from native Java clients
 */
interface AidlRpcRequestHandler {

    /**
     * Handle a request from a client and return a response
     * to be sent back to that client
     *
     * @param callingPackageName The package name of the client that sent the request
     * @param rpcRequest The request from the client
     */
    @Throws(AidlRequestException::class)
    fun handleRequest(callingPackageName: String?, rpcRequest: RpcRequest): RpcResponse

    /**
     * Set a listener for updates from the server back to the client
     *
     * @param callingPackageName The package name of the client that sent the request
     * @param service The name of the service to listen for updates from
     * @param handler The handler to send updates to
     */
    @Throws(AidlRequestException::class)
    fun setCallbackHandler(callingPackageName: String?, service: String, handler: AidlRpcCallbackHandler)

    /**
     * Clear a listener for updates from the server back to the client
     *
     * @param callingPackageName The package name of the client that sent the request
     * @param service The name of the service to clear the listener for
     */
    @Throws(AidlRequestException::class)
    fun clearCallbackHandler(callingPackageName: String?, service: String)
}
