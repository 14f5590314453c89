/*
 * Gets a connection token from the reader's handoff service over AIDL RPC, and delivers it to a
 * ConnectionTokenCallback. fetchConnectionToken binds to the Reader server and then sends an empty
 * CreateConnectionTokenRequest. The nested Listener receives the reply through the base class's
 * onComplete and passes either the token or a ConnectionTokenException to the callback. Failures
 * thrown while binding or sending the request go through the same Listener, so the caller sees
 * errors in one form either way.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.proto.api.sdk.CreateConnectionTokenRequest
import com.stripe.proto.api.sdk.CreateConnectionTokenResponse
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * HandoffReader specific implementation of a ConnectionTokenProvider
 */
internal class HandoffConnectionTokenProviderImpl(private val handoffRpcClient: HandoffRpcClient) :
    ConnectionTokenProvider {

    companion object {
        private const val READER_METHOD_CREATE_CONNECTION_TOKEN = "CREATE_CONNECTION_TOKEN"
    }

    override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
        // The listener is created before the calls so that both synchronous failures and
        // asynchronous replies reach the same callback.
        val listener = Listener(callback)

        runCatching {
            // Binding has to happen before makeRequest. If binding throws, runCatching skips the
            // request and goes straight to onFailure.
            handoffRpcClient.bindToService(AidlServers.Reader)
            handoffRpcClient.makeRequest(
                AidlServices.ReaderService.HandoffService,
                READER_METHOD_CREATE_CONNECTION_TOKEN,
                CreateConnectionTokenRequest(),
                listener
            )
        }.onFailure { e ->
            listener.onFailure(e)
        }
    }

    class Listener(private val callback: ConnectionTokenCallback) :
        HandoffAidlRpcListener<CreateConnectionTokenResponse>(CreateConnectionTokenResponse.ADAPTER) {
        /**
         * Every error reaches the callback wrapped in a ConnectionTokenException with a fixed
         * message, and the TerminalException is kept as its cause.
         */
        override fun handleException(e: TerminalException) {
            callback.onFailure(ConnectionTokenException("Unable to create connection token for device", e))
        }

        override fun handleResponseContent(result: CreateConnectionTokenResponse) {
            callback.onSuccess(result.connection_token)
        }

        /**
         * A TerminalException caused by AidlRpcException is rewritten as UNSUPPORTED_OPERATION.
         * Other TerminalExceptions pass through unchanged. Any other Throwable becomes
         * UNEXPECTED_SDK_ERROR, using its message, or a fallback message when that is null.
         */
        internal fun onFailure(t: Throwable) {
            when (t) {
                is TerminalException -> {
                    val cause = t.cause
                    if (cause is AidlRpcException) {
                        handleException(
                            TerminalException(
                                TerminalException.TerminalErrorCode.UNSUPPORTED_OPERATION,
                                "HandoffConnectionTokenProvider is supported only when running on a Stripe reader",
                                cause
                            )
                        )
                    } else {
                        handleException(t)
                    }
                }
                else -> handleException(
                    TerminalException(
                        TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        t.message ?: "Call to createConnectionToken failed",
                        t
                    )
                )
            }
        }
    }
}
