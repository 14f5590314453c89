/*
 * Builds a callback handler for each service. The handler turns an RpcRequest into bytes, passes
 * them through the supplied onUpdate function and decodes the reply bytes into an RpcResponse.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

class DefaultAidlRpcCallbackHandlerFactory(
    private val serializationHandlerMapper: SerializationHandlerMapper
) : AidlRpcCallbackHandlerFactory {
    override fun create(
        service: String,
        onUpdate: (ByteArray) -> ByteArray
    ): AidlRpcCallbackHandler {
        val serializationHandler =
            serializationHandlerMapper.serializationHandlerFromServiceName(service)
        // When the mapper has no handler for the service, both directions fall back to the proto
        // messages' own encode and ADAPTER decode.
        return CustomSerializationAidlRpcCallbackHandler(
            serialize = serializationHandler?.let { it::serializeCallbackRequest } ?: RpcRequest::encode,
            deserialize = serializationHandler?.let { it::deserializeCallbackResponse } ?: RpcResponse.ADAPTER::decode,
            onUpdate = onUpdate
        )
    }

    class CustomSerializationAidlRpcCallbackHandler(
        private val serialize: (request: RpcRequest) -> ByteArray,
        private val deserialize: (data: ByteArray) -> RpcResponse,
        private val onUpdate: (ByteArray) -> ByteArray
    ) : AidlRpcCallbackHandler {
        /**
         * The steps run in order: serialize, then the onUpdate round trip, then deserialize. An
         * exception from any step propagates to the caller.
         */
        override fun handleCallback(request: RpcRequest): RpcResponse {
            return deserialize(onUpdate(serialize(request)))
        }
    }
}
