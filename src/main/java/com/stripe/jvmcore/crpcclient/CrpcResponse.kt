package com.stripe.jvmcore.crpcclient

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcResponse
import java.io.IOException

/**
 * The outcome of one RPC: the decoded response, an application error or a transport error.
 */
sealed class CrpcResponse<T> {
    data class Success<T>(val response: T) : CrpcResponse<T>()

    data class ApplicationError<T>(val code: ApplicationEC, val message: String, val isCancellation: Boolean) :
        CrpcResponse<T>()

    data class RpcError<T>(val code: RpcEC, val message: String, val cause: Throwable? = null) : CrpcResponse<T>()
}

/** The error message the server sends with an application error when the operation was canceled. */
const val CANCELED_MESSAGE = "canceled"

fun <M : Message<M, *>> RpcResponse.toResponseType(adapter: ProtoAdapter<M>): CrpcResponse<M> = when {
    rpc_error != RpcEC.RPC_OK -> CrpcResponse.RpcError(rpc_error, error_message)
    application_error != ApplicationEC.OK ->
        CrpcResponse.ApplicationError(application_error, error_message, error_message == CANCELED_MESSAGE)
    else -> try {
        CrpcResponse.Success(adapter.decode(response))
    } catch (e: IOException) {
        CrpcResponse.RpcError(RpcEC.RPC_ERROR, "Could not decode the response", e)
    }
}
