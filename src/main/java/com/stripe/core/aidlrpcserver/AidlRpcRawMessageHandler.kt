/*
 * Takes raw request bytes from a calling package and answers through a listener instead of a
 * return value; update listeners are set and cleared by caller package and service name.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpc.AidlRpcUpdateListener

interface AidlRpcRawMessageHandler {
    fun makeRequest(callingPackageName: String?, request: ByteArray, listener: AidlRpcListener)
    fun setUpdateListener(callingPackageName: String?, service: String, updateListener: AidlRpcUpdateListener)
    fun clearUpdateListener(callingPackageName: String?, service: String)
}
