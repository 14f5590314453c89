package com.stripe.core.logging

import com.stripe.jvmcore.logging.EventLogger
import com.stripe.jvmcore.logging.toLogModel
import com.stripe.proto.model.observability.schema.crash.Event

internal class EventLoggingUncaughtExceptionHandler(
    private val eventLogger: EventLogger
) : ForegroundAwareUncaughtExceptionHandler {

    override fun uncaughtException(isForeground: Boolean, t: Thread, e: Throwable) {
        eventLogger.logCrashEvent(
            Event(
                error = e.toLogModel(
                    isForeground = isForeground,
                    thread = t,
                )
            )
        )
    }
}
