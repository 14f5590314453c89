package com.stripe.core.rpc.server.observability

import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

/**
 * Observes the requests an RPC server handles: one Metric per request.
 */
interface RpcRequestObserver {
    fun onRequestStarted(prefix: String): Metric

    interface Metric {
        fun onPreProcessingFailure(step: String)
        fun onRpcResponse(request: RpcRequest, response: RpcResponse, failure: Throwable?)
    }
}
