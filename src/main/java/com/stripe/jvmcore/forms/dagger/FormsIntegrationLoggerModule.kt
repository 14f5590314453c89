/*
 * Builds a health logger typed to the forms domain and the stage scope, then wraps it in the
 * default forms integration logger. Both providers are singletons, so the logger and its metrics
 * sink are each created once per component.
 */
package com.stripe.jvmcore.forms.dagger

import com.stripe.jvmcore.forms.logger.DefaultFormsIntegrationLogger
import com.stripe.jvmcore.forms.logger.FormsIntegrationLogger
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.forms.FormsDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.forms.StageScope
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object FormsIntegrationLoggerModule {
    @Provides
    @Singleton
    fun provideFormsIntegrationLogger(
        stageHealthMetrics: HealthLogger<FormsDomain, FormsDomain.Builder, StageScope, StageScope.Builder>,
    ): FormsIntegrationLogger = DefaultFormsIntegrationLogger(stageHealthMetrics)

    /**
     * The first lambda stores the forms domain in the metrics builder's forms field, and the
     * second stores the stage scope in the forms builder's stage field, so stage data sits inside
     * the forms domain.
     */
    @Provides
    @Singleton
    internal fun provideFormsStageHealthMetrics(
        builder: HealthLoggerBuilder,
    ): HealthLogger<FormsDomain, FormsDomain.Builder, StageScope, StageScope.Builder> = builder
        .DomainedBuilder(FormsDomain::class.java, FormsDomain.Builder::class.java) { metricsBuilder, domain ->
            metricsBuilder.forms = domain
        }
        .ScopedBuilder(StageScope::class.java, StageScope.Builder::class.java) { formsBuilder, scope ->
            formsBuilder.stage = scope
        }
        .build()
}
