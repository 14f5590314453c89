package com.stripe.core.aidlrpcserver

/**
 *  No op implementation of SerializationHandlerMapper for app service providers that do not support rpc notify messages
 */
object NoOpSerializationHandlerMapper : SerializationHandlerMapper {
    override fun serializationHandlerFromServiceName(service: String): SerializationHandlerMapper.SerializationHandler? {
        return null
    }
}
