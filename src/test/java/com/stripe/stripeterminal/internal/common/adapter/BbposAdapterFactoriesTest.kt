/*
 * Builds a Bluetooth and a USB BBPOS adapter through their Dagger factories, feeding every
 * constructor argument as a provider of a fixed instance, and checks that each adapter holds the
 * very objects it was given. The objects that are checked (scheduler, status manager, payment
 * collection wrapper, device controller, device listener and health loggers) are created once,
 * before either factory, so assertSame proves the factory hands the instance through. All health
 * loggers hang off one HealthLoggerBuilder whose EventLogger drops everything. Collaborators that
 * are never checked are bare interface objects or default instances that only satisfy the
 * constructors.
 */
package com.stripe.stripeterminal.internal.common.adapter

import android.bluetooth.BluetoothManager
import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener
import com.stripe.core.bbpos.hardware.BbposReaderInfoFactory
import com.stripe.core.bbpos.hardware.CardRemovalChecker
import com.stripe.core.bbpos.hardware.DeviceListenerRegistry
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.bbpos.hardware.discovery.BbposBluetoothDiscoveryFilter
import com.stripe.core.hardware.Reader
import com.stripe.core.hardware.ReaderInfoController
import com.stripe.core.hardware.reactive.ReaderInfoRepository
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener
import com.stripe.core.hardware.reactive.status.ReactiveReaderStatusListener
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener
import com.stripe.core.hardware.status.ReaderStatusListener
import com.stripe.core.hardware.updates.ReaderUpdateController
import com.stripe.core.hardware.paymentcollection.PaymentCollector
import com.stripe.core.hardware.paymentcollection.TransactionType
import com.stripe.core.paymentcollection.PaymentCollectionCoordinator
import com.stripe.core.paymentcollection.PaymentCollectionListener
import com.stripe.core.paymentcollection.metrics.DiscreteEventLogger
import com.stripe.core.paymentcollection.metrics.EndToEndEventLogger
import com.stripe.core.paymentcollection.metrics.EventLoggers
import com.stripe.core.paymentcollection.metrics.OnlineAuthStateLogger
import com.stripe.core.paymentcollection.metrics.StageEventLogger
import com.stripe.core.paymentcollection.metrics.TippingLogger
import com.stripe.core.readerconnection.ConnectionManager
import com.stripe.core.readerupdate.UpdateClient
import com.stripe.core.readerupdate.UpdateInstaller
import com.stripe.core.readerupdate.UpdateManager
import com.stripe.core.transaction.SettingsRepository
import com.stripe.core.transaction.TransactionRepository
import com.stripe.core.transactionlog.TransactionLogRepository
import com.stripe.jvmcore.currency.Amount
import com.stripe.jvmcore.device.PlatformDeviceInfo
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.hardware.emv.ConfigurationListener
import com.stripe.jvmcore.hardware.emv.DomesticDebitAidsParser
import com.stripe.jvmcore.logging.EventLogger
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.jvmcore.storage.SharedPrefs
import com.stripe.jvmcore.terminal.appinfo.ApplicationInformation
import com.stripe.jvmcore.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.proto.model.observability.schema.crash.Event
import com.stripe.proto.terminal.clientlogger.pub.message.HealthMetric
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.BluetoothScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.ConnectivityDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.UsbScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.SingleUpdateScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.UpdatesDomain
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.connection.DisconnectReasonRepository
import com.stripe.stripeterminal.internal.common.bluetooth.BluetoothBondStateReceiverManager
import com.stripe.stripeterminal.internal.common.connectandupdate.ConnectAndUpdateStateMachine
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.storage.BluetoothDeviceNameRepository
import com.stripe.stripeterminal.internal.common.usb.UsbPermissionReceiverManager
import dagger.internal.InstanceFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Robolectric runner supplies the application context and the BluetoothManager system service
 * that the Bluetooth factory needs.
 */
@RunWith(RobolectricTestRunner::class)
class BbposAdapterFactoriesTest {
    /**
     * InstanceFactory.create gives a Dagger Provider whose get() returns this same instance on
     * every call. That is why the adapter's fields can be compared by identity with the local
     * values.
     */
    private fun <T : Any> p(value: T) = InstanceFactory.create(value)

    @Test
    fun bothAdapterFactoriesBuildAdaptersFromTheirInputs() {
        // Both callbacks return Unit and do nothing, so no logger built from this builder emits
        // anywhere.
        val builder = HealthLoggerBuilder(object : EventLogger {
            override fun logCrashEvent(event: Event) = Unit
            override fun logHealthMetric(metric: HealthMetric) = Unit
        })
        // The domain's configuration lambda ignores its builder. The Bluetooth and USB scoped
        // loggers below both come from this one connectivity domain. The updates logger comes from
        // its own domain with a single-update scope, and both adapters share it.
        val connectivity = builder.DomainedBuilder(ConnectivityDomain::class.java, ConnectivityDomain.Builder::class.java) { _ -> }
        val updates = builder.DomainedBuilder(UpdatesDomain::class.java, UpdatesDomain.Builder::class.java) { _ -> }
            .ScopedBuilder(SingleUpdateScope::class.java, SingleUpdateScope.Builder::class.java) { _ -> }.build()
        val bluetoothLogger = connectivity.ScopedBuilder(BluetoothScope::class.java, BluetoothScope.Builder::class.java) { _ -> }.build()
        val usbLogger = connectivity.ScopedBuilder(UsbScope::class.java, UsbScope.Builder::class.java) { _ -> }.build()
        // The first two lambdas call error(), which throws IllegalStateException. If building
        // either adapter invoked them, the test would fail.
        val listener = BbposPaymentCollectionListener(
            { error("unused") }, { error("unused") }, object : ConfigurationListener {}, object : ReaderStatusListener {},
            builder, BbposReaderInfoFactory(), BbposBluetoothDiscoveryFilter(), CardRemovalChecker(), { Reader() }, { false },
            LoggerFactory().create(javaClass),
        )
        // The !! fails the test at once if Robolectric offers no BluetoothManager. This adapter
        // instance is checked by identity on the Bluetooth side.
        val bluetoothAdapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java)!!.adapter
        // The trampoline scheduler runs work on the calling thread. Here it only needs to be one
        // shared instance that the Bluetooth adapter is checked against.
        val scheduler = Schedulers.trampoline()
        val statusManager = TerminalStatusManager()
        val endToEnd = EndToEndEventLogger(builder) { 0L }
        val stage = StageEventLogger(builder, endToEnd)
        // The coordinator is assembled from empty interface objects and lambdas that return false.
        // Its context factory throws in create, so starting a collection through it would fail.
        // The test only needs the wrapper as one object that both adapters must hold.
        val wrapper = PaymentCollectionCoordinatorWrapper(PaymentCollectionCoordinator(
            object : PaymentCollector {}, CoroutineScope(Dispatchers.Unconfined), object : SettingsRepository {}, listOf("en"),
            EventLoggers(endToEnd, stage, DiscreteEventLogger(builder), OnlineAuthStateLogger(stage), TippingLogger(builder, endToEnd)),
            object : TransactionRepository {}, object : TransactionLogRepository {},
            object : PaymentCollectionCoordinator.PaymentCollectionContext.Factory {
                override fun create(listener: PaymentCollectionListener, amount: Amount, initialTransactionType: TransactionType) =
                    error("unused")
            },
            object : PlatformDeviceInfo {
                override val serialNumber = ""
                override val hardwareModel = ""
                override val hardwareVersion = ""
                override val softwareVersion = ""
                override val mainlandDeviceType = null
            },
            { false }, { false }, object : SharedPrefs {}, { false }, { false },
        ))
        // One controller is passed to both factories, but only the USB adapter's copy is checked.
        val deviceController = DeviceControllerWrapper()
        // The arguments are positional. Each p(...) yields a provider typed by its value, so
        // swapping two arguments of different types fails to compile. The checked values take the
        // slots for the scheduler, the status manager, the wrapper, the device controller, the
        // Bluetooth adapter, the Bluetooth-scoped logger, the listener and the updates logger.
        val bluetooth = BbposBluetoothAdapter_Factory.create(
            p(UpdateClient()), p(SessionTokenRepository()), p(scheduler), p(CoroutineScope(Dispatchers.Unconfined)),
            p(ConnectionManager()), p(UpdateManager()), p(ReactiveConfigurationListener()), p(ReactiveReaderStatusListener()),
            p(ReactiveReaderUpdateListener()), p(UpdateInstaller()), p(statusManager), p(object : SettingsRepository {}),
            p(BluetoothBondStateReceiverManager()), p(FeatureFlagsRepository()), p(ReaderUpdateController()),
            p(object : ReaderInfoController {}), p(object : ApplicationInformation {}), p(object : TransactionRepository {}),
            p(ConnectAndUpdateStateMachine()), p(wrapper), p(ProxyResourceRepository()), p(deviceController),
            p(bluetoothAdapter), p(bluetoothLogger), p(listener), p(DeviceListenerRegistry()), p(object : DomesticDebitAidsParser {}),
            p(BluetoothDeviceNameRepository()), p(DisconnectReasonRepository()), p(ReaderInfoRepository()), p(updates),
        )
        // The first twelve arguments match the Bluetooth list. After that, the USB factory takes a
        // UsbPermissionReceiverManager in place of the bond-state manager, and the USB-scoped
        // logger. It gets no Bluetooth adapter and no device-name repository, and the device
        // controller and listener sit at other positions.
        val usb = BbposUsbAdapter_Factory.create(
            p(UpdateClient()), p(SessionTokenRepository()), p(scheduler), p(CoroutineScope(Dispatchers.Unconfined)),
            p(ConnectionManager()), p(UpdateManager()), p(ReactiveConfigurationListener()), p(ReactiveReaderStatusListener()),
            p(ReactiveReaderUpdateListener()), p(UpdateInstaller()), p(statusManager), p(object : SettingsRepository {}),
            p(deviceController), p(UsbPermissionReceiverManager()), p(FeatureFlagsRepository()), p(ReaderUpdateController()),
            p(object : ReaderInfoController {}), p(object : ApplicationInformation {}), p(object : TransactionRepository {}),
            p(ConnectAndUpdateStateMachine()), p(wrapper), p(ProxyResourceRepository()), p(listener),
            p(DeviceListenerRegistry()), p(object : DomesticDebitAidsParser {}), p(usbLogger), p(DisconnectReasonRepository()),
            p(ReaderInfoRepository()), p(updates),
        )
        // get() builds the adapter. Inside with, bare names such as paymentCollectionWrapper read
        // the adapter's properties. this. is needed where a property shares its name with a local
        // val, because the local would otherwise shadow it.
        with(bluetooth.get()) {
            assertSame(scheduler, this.scheduler)
            assertSame(statusManager, this.statusManager)
            assertSame(wrapper, paymentCollectionWrapper)
            assertSame(bluetoothAdapter, this.bluetoothAdapter)
            assertSame(bluetoothLogger, connectivityHealthLogger)
            assertSame(updates, singleUpdateHealthLogger)
        }
        // The USB adapter is checked for the device controller and the listener, which the
        // Bluetooth side leaves unchecked. Its scheduler and status manager are not checked here.
        with(usb.get()) {
            assertSame(deviceController, this.deviceController)
            assertSame(wrapper, paymentCollectionWrapper)
            assertSame(listener, deviceListener)
            assertSame(usbLogger, connectivityHealthLogger)
            assertSame(updates, singleUpdateHealthLogger)
        }
    }
}
