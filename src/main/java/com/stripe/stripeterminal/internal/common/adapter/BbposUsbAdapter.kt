package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener
import com.stripe.core.bbpos.hardware.DeviceListenerRegistry
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.hardware.ReaderInfoController
import com.stripe.core.hardware.reactive.ReaderInfoRepository
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener
import com.stripe.core.hardware.reactive.status.ReactiveReaderStatusListener
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener
import com.stripe.core.hardware.updates.ReaderUpdateController
import com.stripe.core.readerconnection.ConnectionManager
import com.stripe.core.readerupdate.UpdateClient
import com.stripe.core.readerupdate.UpdateInstaller
import com.stripe.core.readerupdate.UpdateManager
import com.stripe.core.transaction.SettingsRepository
import com.stripe.core.transaction.TransactionRepository
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.hardware.emv.DomesticDebitAidsParser
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.terminal.appinfo.ApplicationInformation
import com.stripe.jvmcore.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.ConnectivityDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.UsbScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.SingleUpdateScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.UpdatesDomain
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.connection.DisconnectReasonRepository
import com.stripe.stripeterminal.internal.common.connectandupdate.ConnectAndUpdateStateMachine
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.usb.UsbPermissionReceiverManager
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.CoroutineScope

/** The adapter of a BBPOS reader connected over USB. */
class BbposUsbAdapter(
    val updateClient: UpdateClient,
    val sessionTokenRepository: SessionTokenRepository,
    val scheduler: Scheduler,
    val scope: CoroutineScope,
    val connectionManager: ConnectionManager,
    val updateManager: UpdateManager,
    val configListener: ReactiveConfigurationListener,
    val readerStatusListener: ReactiveReaderStatusListener,
    val updateListener: ReactiveReaderUpdateListener,
    val updateInstaller: UpdateInstaller,
    val statusManager: TerminalStatusManager,
    val settingsRepository: SettingsRepository,
    val deviceController: DeviceControllerWrapper,
    val usbPermissionReceiver: UsbPermissionReceiverManager,
    val featureFlagsRepository: FeatureFlagsRepository,
    val readerUpdateController: ReaderUpdateController,
    val readerInfoController: ReaderInfoController,
    val applicationInformation: ApplicationInformation,
    val transactionRepository: TransactionRepository,
    val connectAndUpdateStateMachine: ConnectAndUpdateStateMachine,
    val paymentCollectionWrapper: PaymentCollectionCoordinatorWrapper,
    val resourceRepository: ProxyResourceRepository,
    val deviceListener: BbposPaymentCollectionListener,
    val deviceListenerRegistry: DeviceListenerRegistry,
    val domesticDebitAidsParser: DomesticDebitAidsParser,
    val connectivityHealthLogger: HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, UsbScope, UsbScope.Builder>,
    val disconnectReasonRepository: DisconnectReasonRepository,
    val readerInfoRepository: ReaderInfoRepository,
    val singleUpdateHealthLogger: HealthLogger<UpdatesDomain, UpdatesDomain.Builder, SingleUpdateScope, SingleUpdateScope.Builder>,
) : Adapter()
