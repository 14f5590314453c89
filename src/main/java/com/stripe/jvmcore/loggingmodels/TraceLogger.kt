package com.stripe.jvmcore.loggingmodels

import com.squareup.wire.Message

/**
 * Starts traces of operations and ends them with their response or error.
 */
interface TraceLogger {
    fun startTrace(component: String, operation: String, requestModel: Message<*, *>, context: Trace.Context?): Trace

    fun endTraceWithErrorMessage(trace: Trace, errorMessage: String?, errorCode: String)

    fun endTraceWithSuccess(trace: Trace, responseModel: Message<*, *>)
}
