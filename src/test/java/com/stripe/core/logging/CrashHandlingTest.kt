/*
 * Checks two uncaught-exception handlers from CrashHandlingModule factories, both writing to one
 * recording EventLogger. The first turns a crash into a crash Event carrying type, message, cause,
 * foreground flag and thread name. The second counts a crash as a HealthMetric unless the
 * noisy-exception filter drops it.
 */
package com.stripe.core.logging

import android.os.DeadObjectException
import com.stripe.core.logging.dagger.CrashHandlingModule_ProvideEventLoggingUncaughtExceptionHandlerFactory
import com.stripe.core.logging.dagger.CrashHandlingModule_ProvideHealthMetricLoggingUncaughtExceptionHandlerFactory
import com.stripe.core.logging.dagger.CrashHandlingModule_ProvideNoisyExceptionFilterFactory
import com.stripe.jvmcore.logging.EventLogger
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.proto.model.observability.schema.crash.Event
import com.stripe.proto.terminal.clientlogger.pub.message.HealthMetric
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashHandlingTest {
    private val events = mutableListOf<Event>()
    private val metrics = mutableListOf<HealthMetric>()
    private val eventLogger = object : EventLogger {
        override fun logCrashEvent(event: Event) {
            events += event
        }

        override fun logHealthMetric(metric: HealthMetric) {
            metrics += metric
        }
    }

    @Test
    fun crashIsLoggedAsAnEvent() {
        val handler = CrashHandlingModule_ProvideEventLoggingUncaughtExceptionHandlerFactory.create { eventLogger }.get()

        // The first argument is the foreground flag. It and the thread name are both expected to
        // appear in the event.
        handler.uncaughtException(true, Thread("worker"), IllegalStateException("boom", RuntimeException("root")))

        val error = events.single().error!!
        assertEquals("java.lang.IllegalStateException", error.type)
        assertEquals("boom", error.message)
        // Only the cause's type is checked, which gives the nested RuntimeException's class name.
        assertEquals("java.lang.RuntimeException", error.cause?.type)
        assertEquals(true, error.is_foreground)
        assertEquals("worker", error.thread_name)
    }

    @Test
    fun crashIsCountedUnlessItIsNoise() {
        val handler = CrashHandlingModule_ProvideHealthMetricLoggingUncaughtExceptionHandlerFactory.create(
            { HealthLoggerBuilder(eventLogger) },
            CrashHandlingModule_ProvideNoisyExceptionFilterFactory.create(),
        ).get()

        // A RuntimeException wrapping DeadObjectException is expected to be filtered out as noise,
        // so no metric is logged.
        handler.uncaughtException(false, Thread.currentThread(), RuntimeException(DeadObjectException()))
        assertEquals(0, metrics.size)

        val crash = IllegalArgumentException("bad")
        handler.uncaughtException(false, Thread.currentThread(), crash)
        // The tags give the exception type, the class of the top stack frame, "none" for a missing
        // cause, and the foreground flag as text. The crash count is 1.
        val metric = metrics.single()
        assertEquals(
            mapOf(
                "type" to "java.lang.IllegalArgumentException",
                "classname" to crash.stackTrace[0].className,
                "cause" to "none",
                "is_foreground" to "false",
            ),
            metric.tags,
        )
        assertEquals(1L, metric.application?.error?.crash?.count)
    }
}
