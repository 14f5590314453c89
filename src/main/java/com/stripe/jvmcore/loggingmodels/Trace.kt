package com.stripe.jvmcore.loggingmodels

/**
 * One traced operation of a component, in the context of the request that started it.
 */
class Trace(
    val component: String,
    val operation: String,
    val context: Context?,
    val startMillis: Long = System.currentTimeMillis(),
) {
    data class Context(val serialNumber: String?, val sessionId: String?, val actionId: String?)
}
