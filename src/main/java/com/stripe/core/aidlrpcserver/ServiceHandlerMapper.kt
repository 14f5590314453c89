package com.stripe.core.aidlrpcserver

/**
 * Maps service name with message handler for app service providers to extend
 */
interface ServiceHandlerMapper {
    fun messageHandlerFromServiceName(service: String): AidlRpcMessageHandler
}
