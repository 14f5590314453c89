/*
 * Checks the forms integration module. Its stage-metrics provider sends counters to the forms
 * domain of a health metric, and its logger provider wraps those same stage metrics.
 */
package com.stripe.jvmcore.forms.dagger

import com.stripe.jvmcore.forms.logger.DefaultFormsIntegrationLogger
import com.stripe.jvmcore.logging.EventLogger
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.proto.model.observability.schema.crash.Event
import com.stripe.proto.terminal.clientlogger.pub.message.HealthMetric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test

class FormsIntegrationLoggerModuleTest {
    @Test
    fun stageMetricsGoToTheFormsDomain() {
        val sent = mutableListOf<HealthMetric>()
        val eventLogger = object : EventLogger {
            override fun logCrashEvent(event: Event) = Unit
            override fun logHealthMetric(metric: HealthMetric) {
                sent += metric
            }
        }
        // Stage metrics built over a builder whose event logger records every metric it is sent.
        val stageMetrics = FormsIntegrationLoggerModule.provideFormsStageHealthMetrics(HealthLoggerBuilder(eventLogger))

        // Counting once with tags and an empty builder block sends exactly one metric.
        stageMetrics.incrementCounter(mapOf("stage" to "collect_inputs")) { }

        assertEquals(mapOf("stage" to "collect_inputs"), sent.single().tags)
        // The metric's forms domain has its stage field set, even with no fields filled in by the
        // block.
        assertNotNull(sent.single().forms?.stage)
        val logger = FormsIntegrationLoggerModule.provideFormsIntegrationLogger(stageMetrics)
        // The logger is the default implementation and holds the same stage-metrics instance.
        assertSame(stageMetrics, (logger as DefaultFormsIntegrationLogger).stageHealthMetrics)
    }
}
