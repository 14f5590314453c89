package com.stripe.core.accessibility

import com.stripe.core.aidlrpcserver.AidlRequestException
import com.stripe.core.aidlrpcserver.AidlRpcMessageHandler
import com.stripe.core.aidlrpcserver.ServiceHandlerMapper

/**
 * Routes the accessibility service's name to its message handler; any other name is refused.
 */
internal class AccessibilityServiceHandlerMapper(
    private val accessibilityHandler: AidlRpcMessageHandler,
) : ServiceHandlerMapper {
    override fun messageHandlerFromServiceName(service: String): AidlRpcMessageHandler =
        if (service == SERVICE_NAME) accessibilityHandler else throw AidlRequestException("Unknown service: $service")

    companion object {
        const val SERVICE_NAME = "AccessibilityService"
    }
}
