package com.stripe.core.aidlrpc

/**
 * The methods of one AIDL RPC service; an enum of them gives each method's name.
 */
interface AidlMethods {
    val name: String
}
