/*
 * Decodes the raw bytes that an AIDL RPC call returns and routes the result to one of two abstract
 * hooks that subclasses implement. onComplete reads the bytes as an RpcResponse envelope and
 * converts it with the subclass's protoAdapter into a CrpcResponse. Application and RPC errors
 * become a TerminalException passed to handleException, and a success passes the decoded message
 * to handleResponseContent. An exception thrown inside handleResponseContent is caught and
 * reported through handleException, so it does not propagate out of onComplete.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.jvmcore.crpcclient.CrpcResponse
import com.stripe.jvmcore.crpcclient.toResponseType
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * M is the response message type, and protoAdapter must read that same type, because it decodes
 * the success payload that handleResponseContent receives.
 */
internal abstract class HandoffAidlRpcListener<M : Message<M, *>>(
    private val protoAdapter: ProtoAdapter<M>,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult> =
        Log.getLogger(HandoffAidlRpcListener::class.java)
) : AidlRpcListener.Stub() {

    /**
     * Reports an error that occurred for the RPC.
     */
    abstract fun handleException(e: TerminalException)

    /**
     * A response for the specific type of RPC.
     */
    abstract fun handleResponseContent(
        result: M
    )

    /**
     * Called when a response comes from the RPC Server.
     * This gets called on a Binder thread.
     */
    override fun onComplete(completeBytes: ByteArray) {
        logger.d("onComplete")
        // Decoding runs outside any try block, so a failure while reading the bytes is not turned
        // into a handleException call.
        val strongTypeResponse = completeBytes
            .let(RpcResponse.ADAPTER::decode)
            .toResponseType(protoAdapter)

        when (strongTypeResponse) {
            is CrpcResponse.ApplicationError -> {
                // Cancellation is checked before the code, so a cancelled response always becomes
                // CANCELED whatever its code is, and it is not logged as an error.
                val e = if (strongTypeResponse.isCancellation) {
                    TerminalException(
                        TerminalException.TerminalErrorCode.CANCELED,
                        "Payment was canceled"
                    )
                } else {
                    // Only SERVER_ERROR maps to STRIPE_API_CONNECTION_ERROR with a fixed retry
                    // message. Every other code becomes READER_COMMUNICATION_ERROR with the code
                    // and the server's message embedded in the text.
                    val (errorCode, message) = if (strongTypeResponse.code == ApplicationEC.SERVER_ERROR) {
                        TerminalException.TerminalErrorCode.STRIPE_API_CONNECTION_ERROR to
                            "Could not connect to Stripe. Please retry."
                    } else {
                        TerminalException.TerminalErrorCode.READER_COMMUNICATION_ERROR to
                            "RPC application error ${
                                strongTypeResponse.code
                            } with message ${strongTypeResponse.message}"
                    }
                    TerminalException(
                        errorCode,
                        message
                    ).also {
                        logger.e("onComplete - CrpcResponse.ApplicationError", it)
                    }
                }
                handleException(e)
            }

            is CrpcResponse.RpcError -> {
                // Unlike the application-error branch, this one keeps the response's cause on the
                // exception.
                val e = TerminalException(
                    errorCode = TerminalException.TerminalErrorCode.READER_COMMUNICATION_ERROR,
                    message = "RPC error ${strongTypeResponse.code} with message ${strongTypeResponse.message}",
                    cause = strongTypeResponse.cause
                )
                logger.e("onComplete - CrpcResponse.RpcError", e)
                handleException(e)
            }

            is CrpcResponse.Success -> {
                // The try block covers the subclass hook and the success log. If the hook throws
                // after doing part of its work, handleException is still called as well.
                try {
                    handleResponseContent(
                        result = strongTypeResponse.response
                    )
                    logger.i("onComplete - CrpcResponse.Success")
                } catch (e: Exception) {
                    logger.e(
                        "onComplete - CrpcResponse.Success unexpected exception handling response",
                        e
                    )
                    // The original exception is kept as the cause, so the subclass's failure path
                    // sees what went wrong.
                    handleException(
                        TerminalException(
                            TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                            "Unexpected error when handling response",
                            e
                        )
                    )
                }
            }
        }
    }
}
