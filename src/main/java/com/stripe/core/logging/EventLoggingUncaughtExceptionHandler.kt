/*
 * Reports every uncaught exception as a crash event through the event logger, recording the
 * failing thread and whether the app was in the foreground.
 */
package com.stripe.core.logging

import com.stripe.jvmcore.logging.EventLogger
import com.stripe.jvmcore.logging.toLogModel
import com.stripe.proto.model.observability.schema.crash.Event

internal class EventLoggingUncaughtExceptionHandler(
    private val eventLogger: EventLogger
) : ForegroundAwareUncaughtExceptionHandler {

    override fun uncaughtException(isForeground: Boolean, thread: Thread, throwable: Throwable) {
        // One event is logged per call; unlike the health-metric handler, no noisy-exception
        // filtering happens here.
        eventLogger.logCrashEvent(
            Event(
                error = throwable.toLogModel(
                    isForeground = isForeground,
                    thread = thread,
                )
            )
        )
    }
}
