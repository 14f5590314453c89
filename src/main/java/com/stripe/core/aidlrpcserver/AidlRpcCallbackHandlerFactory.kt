/*
 * Creates a callback handler for a named service from a function mapping raw update bytes to raw
 * response bytes.
 */
package com.stripe.core.aidlrpcserver

interface AidlRpcCallbackHandlerFactory{
    fun create(service: String, onUpdate: (ByteArray) -> ByteArray): AidlRpcCallbackHandler
}
