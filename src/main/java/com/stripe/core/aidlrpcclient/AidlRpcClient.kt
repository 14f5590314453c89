/*
 * Keeps at most one binding: bindToService does nothing while a binder is held, and otherwise
 * releases any earlier binding and binds again. Each request and listener call then waits for the
 * binder through the connection. A remote failure in that call becomes an AidlRpcException.
 */
package com.stripe.core.aidlrpcclient

import android.content.Context
import android.content.Intent
import android.os.RemoteException
import com.squareup.wire.Message
import com.stripe.core.aidlrpc.AidlRpc
import com.stripe.core.aidlrpc.AidlRpcErrorCode
import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.jvmcore.crpcclient.CrpcClient
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.wirecrpc.AidlWireClient
import java.util.concurrent.atomic.AtomicLong
import okio.ByteString.Companion.toByteString

/**
 * Binds to another app's AIDL RPC service and sends each message to it as an RpcRequest.
 */
class AidlRpcClient(
    private val context: Context,
    private val requestContextProvider: CrpcClient.CrpcRequestContextProvider,
    private val connection: AidlServiceConnection,
) : AidlWireClient {
    /**
     * Starts at 0, so the first request id is 1; it is atomic, so concurrent requests get distinct
     * ids.
     */
    private val ids = AtomicLong()

    @Volatile
    private var bound = false

    override fun bindToService(action: String, packageName: String, className: String) {
        if (connection.service != null) return
        // The service went away: its binding is released before binding again.
        unbindFromService()
        val intent = Intent(action).setClassName(packageName, className)
        // A SecurityException counts as a refused bind; both end as CONNECTION_FAILURE.
        val accepted = try {
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } catch (e: SecurityException) {
            false
        }
        if (!accepted) {
            throw AidlRpcException(AidlRpcErrorCode.CONNECTION_FAILURE, "Could not bind to $packageName/$className")
        }
        // Accepted does not mean connected yet: calls wait for onServiceConnected through
        // awaitService.
        bound = true
    }

    override fun unbindFromService() {
        if (!bound) return
        // Cleared before unbinding, so a second call returns at once.
        bound = false
        context.unbindService(connection)
        connection.onUnbind()
    }

    override fun makeRequest(service: String, method: String, message: Message<*, *>, listener: AidlRpcListener) {
        // A null session token is sent as an empty string.
        val request = RpcRequest(
            id = ids.incrementAndGet(),
            service = service,
            method = method,
            content = message.encode().toByteString(),
            session_token = requestContextProvider.sessionToken ?: "",
        )
        call { it.makeRequest(request.encode(), listener) }
    }

    override fun setUpdateListener(service: String, listener: AidlRpcUpdateListener) =
        call { it.setUpdateListener(service, listener) }

    /** A service that went away holds no listener to clear. */
    override fun clearUpdateListener(service: String) {
        if (connection.service != null) call { it.clearUpdateListener(service) }
    }

    private fun call(block: (AidlRpc) -> Unit) {
        // awaitService waits up to five seconds off the main thread and returns at once on it;
        // having no binder then gives UNEXPECTED_DISCONNECT.
        val service = connection.awaitService()
            ?: throw AidlRpcException(AidlRpcErrorCode.UNEXPECTED_DISCONNECT, "Service is not connected")
        try {
            block(service)
        } catch (e: RemoteException) {
            throw AidlRpcException(AidlRpcErrorCode.REQUEST_FAILURE, "Request failed", e)
        }
    }
}
