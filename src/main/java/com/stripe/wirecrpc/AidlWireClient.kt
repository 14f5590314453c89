package com.stripe.wirecrpc

import com.squareup.wire.Message
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpc.AidlRpcUpdateListener

/**
 * Sends Wire messages as RPCs to a bound AIDL service. Every call may throw AidlRpcException.
 */
interface AidlWireClient {
    fun bindToService(action: String, packageName: String, className: String)
    fun unbindFromService()
    fun makeRequest(service: String, method: String, message: Message<*, *>, listener: AidlRpcListener)
    fun setUpdateListener(service: String, listener: AidlRpcUpdateListener)
    fun clearUpdateListener(service: String)
}
