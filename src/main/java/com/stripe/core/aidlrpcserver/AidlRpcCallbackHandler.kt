/*
 * Turns one incoming callback RpcRequest directly into an RpcResponse.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

interface AidlRpcCallbackHandler {
    fun handleCallback(request: RpcRequest): RpcResponse
}
