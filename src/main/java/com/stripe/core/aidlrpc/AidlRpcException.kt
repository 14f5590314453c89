package com.stripe.core.aidlrpc

enum class AidlRpcErrorCode { CONNECTION_FAILURE, UNEXPECTED_DISCONNECT, REQUEST_FAILURE }

/**
 * A failure of the AIDL transport: binding, a lost service, or a request that could not be sent.
 */
class AidlRpcException(val errorCode: AidlRpcErrorCode, message: String, cause: Throwable? = null) :
    Exception(message, cause)
