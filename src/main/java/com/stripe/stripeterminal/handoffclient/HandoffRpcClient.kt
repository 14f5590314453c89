/*
 * Wraps an AidlWireClient for talking to the handoff reader service, adding debug logs and turning
 * AidlRpcException into TerminalException. Callers bind first with bindToService, which returns a
 * Closeable that unbinds. They then register update listeners and make requests against
 * AidlServices descriptors. Every operation goes through withTranslatedExceptions, so callers see
 * a TerminalException with UNEXPECTED_SDK_ERROR for each of the three AidlRpcErrorCode values.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.Message
import com.stripe.core.aidlrpc.AidlRpcErrorCode
import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.wirecrpc.AidlWireClient
import java.io.Closeable

internal class HandoffRpcClient (
    private val readerAidlWireClient: AidlWireClient,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) {

    /**
     * `also` runs the bind, then `let` discards the client and returns a Closeable whose close()
     * calls unbindFromService. A failed bind throws before any Closeable is created.
     */
    fun bindToService(aidlServer: AidlServers) = also {
        logger.d("bindToService", "aidlServer" to aidlServer)

        withTranslatedExceptions {
            // The binding uses a fixed action string, and the package and class come from the
            // chosen server entry.
            readerAidlWireClient.bindToService(
                action = "com.stripe.stripeterminal.handoffclient.RPC_REQUEST",
                packageName = aidlServer.packageName,
                className = aidlServer.className
            )
        }
    }.let { Closeable(::unbindFromService) }

    fun clearUpdateListener(service: AidlServices) =
        withTranslatedExceptions {
            // Listeners are keyed by the service's descriptor string, the same key that
            // setUpdateListener uses.
            readerAidlWireClient.clearUpdateListener(service.descriptor)
        }

    fun makeRequest(
        service: AidlServices,
        method: String,
        message: Message<*, *>,
        listener: AidlRpcListener
    ) = withTranslatedExceptions {
        // makeRequest returns Unit, so any reply reaches the caller only through listener.
        readerAidlWireClient.makeRequest(service.descriptor, method, message, listener)
    }

    fun setUpdateListener(service: AidlServices, listener: AidlRpcUpdateListener) =
        withTranslatedExceptions {
            readerAidlWireClient.setUpdateListener(
                service.descriptor,
                listener
            )
        }

    /**
     * Also invoked by close() on the Closeable from bindToService, so closing it can throw
     * TerminalException too.
     */
    fun unbindFromService() {
        logger.d("unbindFromService")
        withTranslatedExceptions {
            readerAidlWireClient.unbindFromService()
        }
    }

    /**
     * Only AidlRpcException is translated, and the original is kept as the cause. Other exceptions
     * pass through unchanged. Because `when` is used as an expression without else, a new error
     * code needs its own branch here for this to compile.
     */
    fun withTranslatedExceptions(block: () -> Unit) =
        try {
            block()
        } catch (e: AidlRpcException) {
            throw when (e.errorCode) {
                // Every branch uses UNEXPECTED_SDK_ERROR, and only the message differs between
                // them.
                AidlRpcErrorCode.CONNECTION_FAILURE ->
                    TerminalException(
                        TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        "Failed to connect to handoff reader",
                        e
                    )
                AidlRpcErrorCode.UNEXPECTED_DISCONNECT ->
                    TerminalException(
                        TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        "Service unexpectedly disconnected",
                        e
                    )
                AidlRpcErrorCode.REQUEST_FAILURE ->
                    TerminalException(
                        TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        "Failed to send request to handoff reader",
                        e
                    )
            }
        }
}
