package com.stripe.offlinemode

import com.stripe.jvmcore.dagger.Offline
import com.stripe.jvmcore.device.ActiveLocationConfigRepository
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.terminal.api.PosInfoFactory
import com.stripe.jvmcore.time.Clock
import com.stripe.offlinemode.forwarding.OfflineForwardingManager
import com.stripe.offlinemode.helpers.OfflineConfigHelper
import com.stripe.offlinemode.storage.OfflineRepository
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain
import com.stripe.stripeterminal.external.models.NetworkStatus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Handles the events of offline mode: storing, forwarding and logging offline payments. */
@Singleton
class DefaultOfflineEventHandler @Inject constructor(
    private val clock: Clock,
    private val offlineRepository: OfflineRepository,
    private val offlineIdGenerator: OfflineIdGenerator,
    @Offline private val scope: CoroutineScope,
    private val activeLocationConfigRepository: ActiveLocationConfigRepository,
    private val posInfoFactory: PosInfoFactory,
    private val offlineForwardingManager: OfflineForwardingManager,
    private val offlineConfigHelper: OfflineConfigHelper,
    private val stripeNetworkStatusFlow: Flow<NetworkStatus>,
    private val offlineDiscreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>,
)
