package com.stripe.jvmcore.crpcserver

import com.squareup.wire.Message

/**
 * Runs around each cRPC call: the value preCallAction returns is handed to postCallAction.
 */
interface ServiceLogger<P> {
    fun <M : Message<M, *>> preCallAction(
        service: String,
        method: String,
        request: M,
        context: CrpcRequestContext
    ): P

    fun <M : Message<M, *>> postCallAction(service: String, method: String, result: CrpcResult<M>, payload: P)
}
