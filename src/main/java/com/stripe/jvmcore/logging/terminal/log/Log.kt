/*
 * Writes leveled messages with key=value details to java.util.logging and times operations between
 * a start and an end call. The four message levels and the throwable overloads all funnel into one
 * private formatter. Operations wait in a concurrent map keyed by tag until endOperation removes
 * them and logs the elapsed time at INFO.
 */
package com.stripe.jvmcore.logging.terminal.log

import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The logger of one class, written to java.util.logging. Operations are kept by tag until they end.
 */
class Log(name: String) : SimpleLogger<ApplicationTrace, ApplicationTraceResult> {
    private val logger = Logger.getLogger(name)
    /**
     * Maps each tag to its event and start time. A second start with the same tag replaces the
     * first, so only the later start is timed.
     */
    private val operations = java.util.concurrent.ConcurrentHashMap<String, Pair<ApplicationTrace, Long>>()

    private fun log(level: Level, message: String, params: Array<out Pair<String, Any?>>, t: Throwable? = null) {
        // For example, "sent" with ("id" to 7, "x" to null) becomes "sent id=7, x=null". With no
        // params the message is left unchanged.
        val text = if (params.isEmpty()) message else params.joinToString(", ", "$message ") { "${it.first}=${it.second}" }
        logger.log(level, text, t)
    }

    /**
     * FINE is below INFO, so under the default java.util.logging setup these messages are usually
     * dropped.
     */
    override fun d(message: String, vararg params: Pair<String, Any?>) = log(Level.FINE, message, params)
    override fun i(message: String, vararg params: Pair<String, Any?>) = log(Level.INFO, message, params)
    override fun w(message: String, vararg params: Pair<String, Any?>) = log(Level.WARNING, message, params)
    override fun e(message: String, vararg params: Pair<String, Any?>) = log(Level.SEVERE, message, params)
    override fun e(message: String, t: Throwable) = log(Level.SEVERE, message, emptyArray(), t)
    override fun e(t: Throwable) = log(Level.SEVERE, t.toString(), emptyArray(), t)

    override fun startOperation(event: ApplicationTrace, tag: String) {
        operations[tag] = event to System.currentTimeMillis()
    }

    override fun endOperation(result: ApplicationTraceResult, tag: String) {
        // An unknown or already ended tag returns without logging anything. remove makes a second
        // end for the same tag a no-op.
        val (event, start) = operations.remove(tag) ?: return
        // Elapsed time comes from the wall clock, so a clock change between start and end can skew
        // it.
        i("operation ended", "tag" to tag, "event" to event, "result" to result, "ms" to System.currentTimeMillis() - start)
    }

    companion object {
        @JvmStatic
        fun getLogger(clazz: Class<*>): Log = Log(clazz.name)
    }
}
