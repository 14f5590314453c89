package com.stripe.core.aidlrpcclient

/**
 * Told when the bound service goes away; unexpected is true when the client did not unbind.
 */
interface AidlConnectionListener {
    fun onDisconnect(unexpected: Boolean)
}
