/*
 * Dagger modules that build the reader-side objects: the Bluetooth LE scanner for discovery, the
 * management controller and listener, and the payment-collection listener. Each @Provides method
 * only passes its injected arguments into a constructor or getter, so Dagger resolves the graph
 * and these methods add no logic. The two listeners are @Singleton, so every consumer within the
 * component shares one of each. The scanner and the management controller are unscoped and are
 * made again on each request. Each listener gets its own logger, created by LoggerFactory for that
 * listener's class.
 */
package com.stripe.core.bbpos.hardware.dagger

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import com.stripe.core.bbpos.hardware.BbposManagementListener
import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener
import com.stripe.core.bbpos.hardware.BbposReaderConnectionController
import com.stripe.core.bbpos.hardware.BbposReaderInfoController
import com.stripe.core.bbpos.hardware.BbposReaderInfoFactory
import com.stripe.core.bbpos.hardware.BbposReaderManagementController
import com.stripe.core.bbpos.hardware.CardRemovalChecker
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.stripe.core.bbpos.hardware.discovery.BbposBluetoothDiscoveryFilter
import com.stripe.core.device.ClientDeviceType
import com.stripe.core.hardware.Reader
import com.stripe.core.hardware.management.SignedDataListener
import com.stripe.core.hardware.paymentcollection.ManualEntryEventReceiver
import com.stripe.core.hardware.paymentcollection.PaymentEventReceiver
import com.stripe.core.hardware.status.ReaderStatusListener
import com.stripe.jvmcore.hardware.emv.ConfigurationListener
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.spos.serialportobservability.SerialPortStateMachineLogger
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton

@Module
object BbposDiscoveryModule {
    /**
     * Nullable because BluetoothAdapter.getBluetoothLeScanner returns null while Bluetooth is off.
     * The method is unscoped, so each injection asks the adapter again and can get a scanner once
     * Bluetooth is on.
     */
    @Provides
    fun provideBluetoothLeScanner(adapter: BluetoothAdapter): BluetoothLeScanner? = adapter.bluetoothLeScanner
}

@Module
object BbposManagementModule {
    /**
     * Unscoped: each request wraps the device controller, connection controller, info controller
     * and device type in a new BbposReaderManagementController.
     */
    @Provides
    fun provideManagementController(
        deviceController: DeviceControllerWrapper,
        bbposReaderConnectionController: BbposReaderConnectionController,
        bbposReaderInfoController: BbposReaderInfoController,
        clientDeviceType: ClientDeviceType,
    ) = BbposReaderManagementController(deviceController, bbposReaderConnectionController, bbposReaderInfoController, clientDeviceType)

    /**
     * Typed as DeviceListenerWrapper, so code that injects that interface gets this one
     * BbposManagementListener. The constructor takes the signed-data listener, the logger and the
     * serial-port logger first, an order that differs from this method's parameters.
     */
    @Provides
    @Singleton
    fun provideManagementListener(
        readerStatusListener: ReaderStatusListener,
        configurationListener: ConfigurationListener,
        signedDataListener: SignedDataListener,
        bbposReaderInfoFactory: BbposReaderInfoFactory,
        discoveryFilter: BbposBluetoothDiscoveryFilter,
        debugLogsShouldBeSentToSplunk: Provider<Boolean>,
        serialPortStateMachineLogger: SerialPortStateMachineLogger,
        loggerFactory: LoggerFactory,
    ): DeviceListenerWrapper = BbposManagementListener(
        signedDataListener,
        loggerFactory.create(BbposManagementListener::class.java),
        serialPortStateMachineLogger,
        readerStatusListener,
        configurationListener,
        bbposReaderInfoFactory,
        discoveryFilter,
        debugLogsShouldBeSentToSplunk,
    )
}

@Module
object BbposPCListenerProviderModule {
    /**
     * The Lazy wrappers put off creating the payment and manual-entry receivers until the listener
     * first calls get. Provider<Reader> yields a reader at each get call rather than once at
     * construction.
     */
    @Provides
    @Singleton
    fun provideBbposPaymentCollectionListener(
        paymentEventReceiver: Lazy<PaymentEventReceiver>,
        manualEntryEventReceiver: Lazy<ManualEntryEventReceiver>,
        configurationListener: ConfigurationListener,
        readerStatusListener: ReaderStatusListener,
        healthLoggerBuilder: HealthLoggerBuilder,
        bbposReaderInfoFactory: BbposReaderInfoFactory,
        discoveryFilter: BbposBluetoothDiscoveryFilter,
        cardRemovalChecker: CardRemovalChecker,
        connectedReader: Provider<Reader>,
        debugLogsShouldBeSentToSplunk: Provider<Boolean>,
        loggerFactory: LoggerFactory,
    ) = BbposPaymentCollectionListener(
        paymentEventReceiver, manualEntryEventReceiver, configurationListener, readerStatusListener,
        healthLoggerBuilder, bbposReaderInfoFactory, discoveryFilter, cardRemovalChecker, connectedReader,
        debugLogsShouldBeSentToSplunk, loggerFactory.create(BbposPaymentCollectionListener::class.java),
    )
}
