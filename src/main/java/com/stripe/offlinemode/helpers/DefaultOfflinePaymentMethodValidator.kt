package com.stripe.offlinemode.helpers

import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import javax.inject.Inject

/** Checks whether a payment method may be taken offline. */
class DefaultOfflinePaymentMethodValidator @Inject constructor(
    private val statusManager: TerminalStatusManager,
    private val offlineConfigHelper: OfflineConfigHelper,
    private val offlineDiscreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
)
