package com.stripe.jvmcore.crpcserver

import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC

/**
 * The outcome of one cRPC call: the response message, or an application or transport error.
 */
sealed class CrpcResult<out M> {
    abstract val shouldLogTrace: Boolean

    data class Success<M>(val content: M, override val shouldLogTrace: Boolean = true) : CrpcResult<M>()

    data class ApplicationError(
        val errorCode: ApplicationEC,
        val errorMessage: String,
        override val shouldLogTrace: Boolean
    ) : CrpcResult<Nothing>()

    data class RpcError(
        val errorCode: RpcEC,
        val errorMessage: String,
        override val shouldLogTrace: Boolean
    ) : CrpcResult<Nothing>()
}
