package com.stripe.jvmcore.logging

import com.stripe.proto.model.observability.schema.crash.Event
import com.stripe.proto.terminal.clientlogger.pub.message.HealthMetric

/**
 * Where crash events and health metrics are sent.
 */
interface EventLogger {
    fun logCrashEvent(event: Event)

    fun logHealthMetric(metric: HealthMetric)
}
