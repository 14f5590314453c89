package com.stripe.stripeterminal.internal.common.crpc

import com.stripe.jvmcore.crpcclient.CrpcClient

/** Keeps the session token of the activated reader for the requests that follow. */
class RemoteReaderRequestContextProvider : CrpcClient.CrpcRequestContextProvider {
    @Volatile
    override var sessionToken: String? = null
        private set

    fun setToken(token: String) {
        sessionToken = token
    }
}
