/*
 * Dispatches a method call with its request context and raw content, then returns a response; an
 * update listener can be installed and removed to receive method updates.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.proto.net.rpc.base.RpcResponse

interface AidlRpcMessageHandler {

    /**
     * Declared for Java callers, so failures surface there as a checked AidlRequestException.
     */
    @Throws(AidlRequestException::class)
    fun handleMessage(method: String, aidlRequestContext: AidlRequestContext, content: ByteArray): RpcResponse

    fun setUpdateListener(listener: Listener)
    fun clearUpdateListener()

    interface Listener {
        fun onUpdate(method: String, content: ByteArray): RpcResponse
    }
}
