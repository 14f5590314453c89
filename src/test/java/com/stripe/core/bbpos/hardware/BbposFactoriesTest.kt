/*
 * Builds several Dagger-generated factories directly, with inputs wrapped by InstanceFactory, and
 * checks that the objects they return hold the exact instances passed in. A wiring change that
 * swaps or drops an argument therefore fails an assertSame. The device info cache factory only
 * needs to return a value. The payment collection listener and the reader management handler are
 * inspected field by field.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.core.bbpos.dagger.BbposSdkModule
import com.stripe.core.bbpos.dagger.`BbposSdkModule_ProvideDeviceInfoCache$sdk_releaseFactory`
import com.stripe.core.bbpos.hardware.dagger.BbposPCListenerProviderModule_ProvideBbposPaymentCollectionListenerFactory
import com.stripe.core.bbpos.hardware.discovery.BbposBluetoothDiscoveryFilter
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.device.ClientDeviceType
import com.stripe.core.hardware.Reader
import com.stripe.core.hardware.reactive.dagger.ReaderManagementModule_ProvideReaderManagementHandlerFactory
import com.stripe.core.hardware.reactive.management.ReactiveReaderManagementListener
import com.stripe.core.hardware.paymentcollection.ManualEntryEventReceiver
import com.stripe.core.hardware.paymentcollection.PaymentEventReceiver
import com.stripe.core.hardware.status.ReaderStatusListener
import com.stripe.jvmcore.hardware.emv.ConfigurationListener
import com.stripe.jvmcore.logging.EventLogger
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import dagger.internal.InstanceFactory
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test

class BbposFactoriesTest {
    @Test
    fun factoriesBuildFromTheirInputs() {
        // Only non-null is checked; what the cache contains is not examined.
        assertNotNull(`BbposSdkModule_ProvideDeviceInfoCache$sdk_releaseFactory`.create(BbposSdkModule()).get())
        // Discards crash events and health metrics, since no assertion here looks at logging.
        val healthLoggerBuilder = HealthLoggerBuilder(object : EventLogger {
            override fun logCrashEvent(event: com.stripe.proto.model.observability.schema.crash.Event) = Unit
            override fun logHealthMetric(metric: com.stripe.proto.terminal.clientlogger.pub.message.HealthMetric) = Unit
        })
        val paymentEvents = object : PaymentEventReceiver {}
        val reader = Reader()
        val checker = CardRemovalChecker()
        // Arguments must follow the generated create order. InstanceFactory.create wraps each
        // ready-made object as a provider that returns that same object.
        val listener = BbposPCListenerProviderModule_ProvideBbposPaymentCollectionListenerFactory.create(
            InstanceFactory.create(paymentEvents), InstanceFactory.create(object : ManualEntryEventReceiver {}),
            InstanceFactory.create(object : ConfigurationListener {}), InstanceFactory.create(object : ReaderStatusListener {}),
            InstanceFactory.create(healthLoggerBuilder),
            InstanceFactory.create(BbposReaderInfoFactory()), InstanceFactory.create(BbposBluetoothDiscoveryFilter()),
            InstanceFactory.create(checker), InstanceFactory.create(reader), InstanceFactory.create(false),
            InstanceFactory.create(LoggerFactory()),
        ).get()
        // paymentEventReceiver and connectedReader are held as providers, hence get(), while
        // cardRemovalChecker is held directly. assertSame needs the very instance, not an equal
        // one.
        assertSame(paymentEvents, listener.paymentEventReceiver.get())
        assertSame(checker, listener.cardRemovalChecker)
        assertSame(reader, listener.connectedReader.get())

        // Built from fresh collaborators for the Etna device type. Only identity is checked, so
        // the controller itself is never exercised.
        val controller = BbposReaderManagementController(
            DeviceControllerWrapper(), BbposReaderConnectionController(), BbposReaderInfoController(), ClientDeviceType.Etna,
        )
        // The handler is expected to keep the same controller and health logger builder it was
        // given.
        val handler = ReaderManagementModule_ProvideReaderManagementHandlerFactory.create(
            InstanceFactory.create(MainScope()), InstanceFactory.create(ReactiveReaderManagementListener()),
            InstanceFactory.create(controller), InstanceFactory.create(healthLoggerBuilder), InstanceFactory.create(LoggerFactory()),
        ).get()
        assertSame(controller, handler.readerManagementController)
        assertSame(healthLoggerBuilder, handler.healthLoggerBuilder)
    }
}
