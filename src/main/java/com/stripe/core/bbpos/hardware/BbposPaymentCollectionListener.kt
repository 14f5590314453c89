package com.stripe.core.bbpos.hardware

import com.stripe.core.bbpos.hardware.discovery.BbposBluetoothDiscoveryFilter
import com.stripe.core.hardware.Reader
import com.stripe.core.hardware.paymentcollection.ManualEntryEventReceiver
import com.stripe.core.hardware.paymentcollection.PaymentEventReceiver
import com.stripe.core.hardware.status.ReaderStatusListener
import com.stripe.jvmcore.hardware.emv.ConfigurationListener
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import dagger.Lazy
import javax.inject.Provider

/** Receives a BBPOS reader's payment-collection callbacks and hands them to the event receivers. */
class BbposPaymentCollectionListener(
    val paymentEventReceiver: Lazy<PaymentEventReceiver>,
    val manualEntryEventReceiver: Lazy<ManualEntryEventReceiver>,
    configurationListener: ConfigurationListener,
    readerStatusListener: ReaderStatusListener,
    val healthLoggerBuilder: HealthLoggerBuilder,
    bbposReaderInfoFactory: BbposReaderInfoFactory,
    discoveryFilter: BbposBluetoothDiscoveryFilter,
    val cardRemovalChecker: CardRemovalChecker,
    val connectedReader: Provider<Reader>,
    debugLogsShouldBeSentToSplunk: Provider<Boolean>,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : BbposControllerListener(
    readerStatusListener, configurationListener, bbposReaderInfoFactory, discoveryFilter, debugLogsShouldBeSentToSplunk, logger
)
