package com.stripe.jvmcore.crpcserver

import com.squareup.wire.Message

/**
 * One cRPC service on the server side: decodes a method's request and dispatches it.
 */
interface CrpcService {
    val serviceName: String

    fun getMessage(method: String): Message<*, *>?

    fun handleRequest(
        method: String,
        request: Message<*, *>,
        requestContext: CrpcRequestContext
    ): CrpcResult<Message<*, *>>

    fun getLoggers(): List<ServiceLogger<Any?>> = emptyList()
}
