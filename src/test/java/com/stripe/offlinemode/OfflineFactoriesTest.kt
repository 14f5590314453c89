/*
 * Checks that the generated factories for the offline config helper, the payment method validator
 * and the offline event handler read each of their inputs from the given providers, in argument
 * order. Each input is wrapped by `given`, which records the value into `asked` when the provider
 * is read. After each factory's get, the recorded list is compared with the expected order and
 * then cleared. The config helper built first is an input to the other two factories, and the
 * health logger built for the validator is reused by the event handler.
 */
package com.stripe.offlinemode

import com.stripe.core.transaction.SettingsRepository
import com.stripe.jvmcore.device.DefaultActiveLocationConfigRepository
import com.stripe.jvmcore.logging.EventLogger
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.jvmcore.terminal.api.PosInfoFactory
import com.stripe.jvmcore.terminal.appinfo.ApplicationInformation
import com.stripe.jvmcore.time.Clock
import com.stripe.offlinemode.forwarding.OfflineForwardingManager
import com.stripe.offlinemode.helpers.DefaultOfflineConfigHelper_Factory
import com.stripe.offlinemode.helpers.DefaultOfflinePaymentMethodValidator_Factory
import com.stripe.offlinemode.storage.OfflineRepository
import com.stripe.proto.model.observability.schema.crash.Event
import com.stripe.proto.terminal.clientlogger.pub.message.HealthMetric
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain
import com.stripe.stripeterminal.external.models.NetworkStatus
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.callable.ProxyOfflineListener
import javax.inject.Provider
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class OfflineFactoriesTest {
    /**
     * Log of provider reads shared across the whole test; it is cleared before each factory so
     * each assertion sees only that factory's reads.
     */
    private val asked = mutableListOf<Any>()

    /**
     * Returns the same value on every get and appends it to asked each time, so a provider read
     * twice would show up twice and fail the list comparison.
     */
    private fun <T : Any> given(value: T) = Provider { value.also { asked += it } }

    @Test
    fun factoriesBuildFromTheirInputs() {
        val settings = object : SettingsRepository {}
        val repository = OfflineRepository()
        val listener = ProxyOfflineListener()
        val location = DefaultActiveLocationConfigRepository()
        val adapter = object : Adapter() {}
        val configHelper = DefaultOfflineConfigHelper_Factory.create(
            given(settings), given(repository), given(listener), given(location), given(adapter),
        ).get()
        // Each of the five providers was read exactly once, in the order passed to create.
        assertEquals(listOf(settings, repository, listener, location, adapter), asked)

        asked.clear()
        val status = TerminalStatusManager()
        // Health logger backed by an event logger that drops crash events and metrics, with empty
        // configuration blocks for the offline domain and discrete scope builders.
        val healthLogger = HealthLoggerBuilder(object : EventLogger {
            override fun logCrashEvent(event: Event) = Unit
            override fun logHealthMetric(metric: HealthMetric) = Unit
        }).DomainedBuilder(OfflineDomain::class.java, OfflineDomain.Builder::class.java) {}
            .ScopedBuilder(DiscreteScope::class.java, DiscreteScope.Builder::class.java) {}.build()
        val logger = LoggerFactory().create(javaClass)
        assertNotNull(
            DefaultOfflinePaymentMethodValidator_Factory.create(
                given(status), given(configHelper), given(healthLogger), given(logger),
            ).get(),
        )
        assertEquals(listOf(status, configHelper, healthLogger, logger), asked)

        asked.clear()
        // Clock that always reads 0.
        val clock = Clock { 0L }
        val ids = OfflineIdGenerator()
        val scope = CoroutineScope(EmptyCoroutineContext)
        val posInfo = PosInfoFactory(object : ApplicationInformation {})
        val forwarding = OfflineForwardingManager()
        // One-element flow that supplies ONLINE as the network status input.
        val network = flowOf(NetworkStatus.ONLINE)
        assertNotNull(
            DefaultOfflineEventHandler_Factory.create(
                given(clock), given(repository), given(ids), given(scope), given(location), given(posInfo),
                given(forwarding), given(configHelper), given(network), given(healthLogger),
            ).get(),
        )
        // All ten inputs were read once each, in create order; repository, location and
        // configHelper are the same instances used for the earlier factories.
        assertEquals(listOf(clock, repository, ids, scope, location, posInfo, forwarding, configHelper, network, healthLogger), asked)
    }
}
