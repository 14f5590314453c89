/*
 * Dagger bindings for crash handling. Both handlers share the
 * ForegroundAwareUncaughtExceptionHandler type, so the EventLogging and HealthMetricLogging
 * qualifiers tell them apart at injection. The health-metric handler's noisy-exception filter
 * comes from an unqualified provider that returns the Android default filter.
 */
package com.stripe.core.logging.dagger

import com.stripe.core.logging.DefaultNoisyExceptionFilterAndroid
import com.stripe.core.logging.EventLoggingUncaughtExceptionHandler
import com.stripe.core.logging.ForegroundAwareUncaughtExceptionHandler
import com.stripe.core.logging.HealthMetricLoggingUncaughtExceptionHandler
import com.stripe.core.logging.NoisyExceptionFilter
import com.stripe.jvmcore.logging.EventLogger
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import dagger.Module
import dagger.Provides

@Module
object CrashHandlingModule {

    @Provides
    @EventLogging
    fun provideEventLoggingUncaughtExceptionHandler(
        eventLogger: EventLogger
    ): ForegroundAwareUncaughtExceptionHandler {
        return EventLoggingUncaughtExceptionHandler(eventLogger)
    }

    @Provides
    @HealthMetricLogging
    fun provideHealthMetricLoggingUncaughtExceptionHandler(
        healthLoggerBuilder: HealthLoggerBuilder,
        noisyExceptionFilter: NoisyExceptionFilter
    ): ForegroundAwareUncaughtExceptionHandler {
        return HealthMetricLoggingUncaughtExceptionHandler(
            healthLoggerBuilder,
            noisyExceptionFilter
        )
    }

    /**
     * This provider has no scope annotation, so each injection gets a new filter instance.
     */
    @Provides
    fun provideNoisyExceptionFilter(): NoisyExceptionFilter = DefaultNoisyExceptionFilterAndroid()
}
