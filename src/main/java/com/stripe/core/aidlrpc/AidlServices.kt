package com.stripe.core.aidlrpc

/**
 * The RPC services a client addresses; the descriptor is sent as the request's service name.
 */
sealed class AidlServices(val descriptor: String) {
    sealed class ReaderService(descriptor: String) : AidlServices(descriptor) {
        object HandoffService : ReaderService("HandoffService")
    }
}
