/*
 * Turns raw AIDL byte messages into RpcRequest protos, passes them to an AidlRpcRequestHandler,
 * and encodes the RpcResponse back to the client's AidlRpcListener. Each request reports to a
 * metric from RequestHandlerObserver: onReceived, then onStart and onComplete, or
 * onPreProcessingFailure if decoding fails. Callbacks use onCallbackStart instead. Parse failures
 * and handler exceptions become RpcResponse error messages rather than being thrown back.
 * setUpdateListener wraps the client's update listener in an AidlRpcCallbackHandler that adds ids,
 * metrics and error responses, and registers it with the request handler under the calling package
 * and service.
 */
package com.stripe.core.aidlrpcserver

import android.os.RemoteException
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

internal class AidlRpcRawMessageHandlerImpl(
    private val aidlRpcRequestHandler: AidlRpcRequestHandler,
    private val callbackFactory: AidlRpcCallbackHandlerFactory,
    private val observer: RequestHandlerObserver,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : AidlRpcRawMessageHandler {

    override fun makeRequest(
        callingPackageName: String?,
        request: ByteArray,
        listener: AidlRpcListener,
    ) {
        // The metric is taken before parsing so that a decode failure can still be reported
        // through onPreProcessingFailure.
        val metric = observer.onReceived(callingPackageName)

        // parse the request
        val parseResult = runCatching {
            RpcRequest.ADAPTER.decode(request).normalize()
        }.onFailure { e ->
            metric.onPreProcessingFailure("deserialization")
            logger.e(e)
        }
        val parsedRpcRequest = parseResult.getOrNull()

        // A request that fails to decode still gets an answer: rpc_error stays RPC_OK and the
        // failure goes in application_error INVALID_REQUEST. No request_id is set because none
        // could be read, and metric.onStart and onComplete are skipped.
        if (parsedRpcRequest == null) {
            listener.onComplete(
                RpcResponse(
                    rpc_error = RpcEC.RPC_OK,
                    application_error = ApplicationEC.INVALID_REQUEST,
                    error_message = "Failed to parse request with error: ${parseResult.exceptionOrNull()?.message}"
                ).encode()
            )
            return
        }

        metric.onStart(parsedRpcRequest)
        // Both catch branches answer with SERVER_ERROR, but only the Throwable branch passes a
        // cause to toResult. An AidlRequestException therefore reaches metric.onComplete as a
        // Success with no failureCause.
        val processingResult = try {
            val response = aidlRpcRequestHandler.handleRequest(callingPackageName, parsedRpcRequest)
            // If the handler leaves request_id at 0, it is filled from the normalized request, so
            // a request sent with id 0 and assigned id 42 gets a response with request_id 42.
            response.normalize(parsedRpcRequest).toResult()
        } catch (e: AidlRequestException) {
            logger.e(e)
            RpcResponse(
                request_id = parsedRpcRequest.id,
                rpc_error = RpcEC.RPC_OK,
                application_error = ApplicationEC.SERVER_ERROR,
                error_message = "An unexpected error has occurred: ${e.message}"
            ).toResult()
        } catch (e: Throwable) {
            logger.e(e)
            RpcResponse(
                request_id = parsedRpcRequest.id,
                rpc_error = RpcEC.RPC_OK,
                application_error = ApplicationEC.SERVER_ERROR,
                error_message = "An unknown error has occurred: ${e.message}"
            ).toResult(cause = e)
        }
        val response = processingResult.response
        val failureCause = if (processingResult is RpcProcessingResult.Failure) {
            processingResult.cause
        } else {
            null
        }
        // Metrics are completed before delivery, so a failure in the listener call below is not
        // reflected in them.
        metric.onComplete(parsedRpcRequest, response, failureCause)

        // A failure to deliver the encoded response is only logged, so makeRequest does not throw
        // to its caller.
        runCatching {
            listener.onComplete(processingResult.response.encode())
        }.onFailure { e ->
            logger.e(e)
        }
    }

    override fun setUpdateListener(
        callingPackageName: String?,
        service: String,
        updateListener: AidlRpcUpdateListener
    ) {
        try {
            // The returned handler is built from the client's onUpdate function; rpcHandler below
            // wraps it with ids, metrics and error mapping.
            val handler = callbackFactory.create(service, updateListener::onUpdate)

            val rpcHandler = object : AidlRpcCallbackHandler {
                override fun handleCallback(request: RpcRequest): RpcResponse {
                    val metric = observer.onCallbackStart(callingPackageName)

                    val normalizedRequest = request.normalize()
                    metric.onStart(normalizedRequest)
                    val processingResult = runCatching {
                        // The unnormalized request is what goes to the client handler, while the
                        // metric and the response's fallback request_id use the normalized copy.
                        handler.handleCallback(request).normalize(normalizedRequest).toResult()
                    }.recoverCatching { e: Throwable ->
                        when (e) {
                            is RemoteException -> {
                                // A RemoteException is answered with RPC_ERROR and no application
                                // error, and it is not recorded as a failure cause for the metric.
                                logger.e(e)
                                RpcResponse(
                                    request_id = request.id,
                                    rpc_error = RpcEC.RPC_ERROR,
                                    error_message = "Failed to make AIDL request with error: ${e.message}"
                                ).toResult()
                            }
                            else -> {
                                // Any other exception becomes an RPC_OK SERVER_ERROR response and
                                // is kept as a Failure cause. getOrThrow only rethrows if this
                                // recovery block itself throws.
                                logger.e(e)
                                RpcResponse(
                                    request_id = request.id,
                                    rpc_error = RpcEC.RPC_OK,
                                    application_error = ApplicationEC.SERVER_ERROR,
                                    error_message = "An unknown error has occurred: ${e.message}"
                                ).toResult(cause = e)
                            }
                        }
                    }.getOrThrow()
                    val failureCause = if (processingResult is RpcProcessingResult.Failure) {
                        processingResult.cause
                    } else {
                        null
                    }
                    metric.onComplete(normalizedRequest, processingResult.response, failureCause)
                    return processingResult.response
                }
            }

            // Any exception here, including AidlRequestException, is logged and swallowed, so the
            // client is not told that registration failed.
            aidlRpcRequestHandler.setCallbackHandler(callingPackageName, service, rpcHandler)
        } catch (e: Exception) {
            logger.e("failed to set update listener", e)
        }
    }

    override fun clearUpdateListener(callingPackageName: String?, service: String) {
        try {
            // As with registration, a failure to clear is only logged.
            aidlRpcRequestHandler.clearCallbackHandler(callingPackageName, service)
        } catch (e: Exception) {
            logger.e("failed to clear update listener", e)
        }
    }

    /**
     * Only an id of 0 is replaced; any other id, even a duplicate, is kept as sent.
     */
    private fun RpcRequest.normalize(): RpcRequest = if (id == 0L) {
        copy(id = AidlRpcUtils.requestId())
    } else {
        this
    }

    /**
     * Only a request_id of 0 is replaced; a handler's non-zero request_id is kept even if it
     * differs from the request id.
     */
    private fun RpcResponse.normalize(request: RpcRequest): RpcResponse = if (request_id == 0L) {
        copy(request_id = request.id)
    } else {
        this
    }

    private fun RpcResponse.toResult(cause: Throwable? = null): RpcProcessingResult =
        if (cause == null) {
            RpcProcessingResult.Success(this)
        } else {
            RpcProcessingResult.Failure(this, cause)
        }

    /**
     * Failure carries the throwable for metric.onComplete. It is built only for
     * non-AidlRequestException throwables in makeRequest and for non-RemoteException errors in
     * callbacks.
     */
    private sealed class RpcProcessingResult {
        abstract val response: RpcResponse

        data class Success(
            override val response: RpcResponse
        ) : RpcProcessingResult()

        data class Failure(
            override val response: RpcResponse,
            val cause: Throwable
        ) : RpcProcessingResult()
    }
}
