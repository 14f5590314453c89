package com.stripe.jvmcore.loggingmodels

/**
 * How a traced operation ended: a success, or a failure with its error.
 */
class ApplicationTraceResult private constructor(val isSuccess: Boolean, val error: String?) {
    override fun toString(): String = if (isSuccess) "success" else "failure: $error"

    companion object {
        fun success(): ApplicationTraceResult = ApplicationTraceResult(true, null)
        fun failure(error: String): ApplicationTraceResult = ApplicationTraceResult(false, error)
        fun failure(cause: Throwable): ApplicationTraceResult = failure(cause.toString())
    }
}
