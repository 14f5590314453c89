package com.stripe.core.aidlrpcserver

import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

/**
 * Maps serialization handler with service name for app service providers to extend if they support rpc notify messages
 */
interface SerializationHandlerMapper {
    fun serializationHandlerFromServiceName(service: String): SerializationHandler?
    /**
     * Interface which allows the RPC server to notify the client with serialized rpc request and parse the incoming response
     */
    interface SerializationHandler {
        fun serializeCallbackRequest(request: RpcRequest): ByteArray
        fun deserializeCallbackResponse(data: ByteArray): RpcResponse
    }
}
