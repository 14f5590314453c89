package com.stripe.jvmcore.logging.terminal.log

/**
 * Logs messages with key-value details, and traces operations (T) to their results (R) by tag.
 */
interface SimpleLogger<T, R> {
    fun d(message: String, vararg params: Pair<String, Any?>)
    fun i(message: String, vararg params: Pair<String, Any?>)
    fun w(message: String, vararg params: Pair<String, Any?>)
    fun e(message: String, vararg params: Pair<String, Any?>)
    fun e(message: String, t: Throwable)
    fun e(t: Throwable)
    fun startOperation(event: T, tag: String)
    fun endOperation(result: R, tag: String)
}
