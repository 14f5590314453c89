package com.stripe.core.aidlrpc

/**
 * The apps whose AIDL RPC service a client binds to, by package and service class.
 */
enum class AidlServers(val packageName: String, val className: String) {
    Reader("com.stripe.reader", "com.stripe.reader.rpc.ReaderRpcService"),
}
