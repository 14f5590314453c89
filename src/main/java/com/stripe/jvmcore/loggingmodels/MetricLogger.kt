package com.stripe.jvmcore.loggingmodels

/**
 * Times calls of a service method and records how they ended.
 */
interface MetricLogger {
    fun startTimedMetric(domain: String, service: String, method: String): TimedMetric

    fun endTimedMetric(timedMetric: TimedMetric, outcome: Outcome)
}

class TimedMetric(
    val domain: String,
    val service: String,
    val method: String,
    val startMillis: Long = System.currentTimeMillis(),
)
