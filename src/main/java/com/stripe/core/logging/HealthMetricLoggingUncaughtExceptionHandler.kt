/*
 * Counts uncaught exceptions as health metrics, skipping any that the delegated noisy-exception
 * filter flags. The health logger is built once per handler for the application domain and error
 * scope. Each counted exception increments one counter tagged with its type, throwing class, cause
 * type and foreground state.
 */
package com.stripe.core.logging

import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.application.ApplicationDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.application.ErrorScope

internal class HealthMetricLoggingUncaughtExceptionHandler(
    healthLoggerBuilder: HealthLoggerBuilder,
    filter: NoisyExceptionFilter
) : ForegroundAwareUncaughtExceptionHandler, NoisyExceptionFilter by filter {

    /**
     * The domain lambda stores the domain in the builder's application field, and the scope lambda
     * stores the scope in its error field.
     */
    private val healthLogger: HealthLogger<ApplicationDomain, ApplicationDomain.Builder, ErrorScope, ErrorScope.Builder> =
        healthLoggerBuilder
            .DomainedBuilder(
                ApplicationDomain::class.java,
                ApplicationDomain.Builder::class.java
            ) { domain: ApplicationDomain ->
                application = domain
            }
            .ScopedBuilder(
                ErrorScope::class.java,
                ErrorScope.Builder::class.java
            ) { scope: ErrorScope ->
                error = scope
            }
            .build()

    override fun uncaughtException(isForeground: Boolean, thread: Thread, throwable: Throwable) {
        // Noisy exceptions are not counted.
        if (throwable.isNoisy()) {
            return
        }
        // throwable.stackTrace[0].className is the class where the exception was thrown.
        val className = if (throwable.stackTrace.getOrNull(0) != null) {
            throwable.stackTrace[0].className
        } else {
            ""
        }

        // A throwable with no cause is tagged cause=none, and foreground state is tagged as the
        // string "true" or "false".
        healthLogger.incrementCounter(
            tags = mapOf(
                "type" to throwable.javaClass.name,
                "classname" to className,
                "cause" to (throwable.cause?.javaClass?.name ?: "none"),
                "is_foreground" to isForeground.toString()
            ),
            dataModel = { event -> crash = event }
        )
    }
}
