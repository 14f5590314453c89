/*
 * Declares the forms integration logger and a default implementation that holds a health logger
 * typed to the forms domain and stage scope and exposes it to callers as stageHealthMetrics.
 */
package com.stripe.jvmcore.forms.logger

import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.forms.FormsDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.forms.StageScope

/**
 * Logs the health of the forms (collect inputs) integration.
 */
interface FormsIntegrationLogger

class DefaultFormsIntegrationLogger(
    val stageHealthMetrics: HealthLogger<FormsDomain, FormsDomain.Builder, StageScope, StageScope.Builder>,
) : FormsIntegrationLogger
