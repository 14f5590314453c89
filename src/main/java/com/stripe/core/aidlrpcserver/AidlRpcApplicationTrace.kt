package com.stripe.core.aidlrpcserver

import com.stripe.jvmcore.loggingmodels.ApplicationTrace

/**
 * The trace of one AIDL RPC call.
 */
data class AidlRpcApplicationTrace(val service: String, val method: String) : ApplicationTrace()
