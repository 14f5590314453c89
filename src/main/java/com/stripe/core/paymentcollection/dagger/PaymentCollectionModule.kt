/*
 * Wires payment collection into Dagger. The state machine receives the event delegate, the
 * loggers, the shared state timer, the MOTO flag and the manual-entry machine. The timer runs on
 * the PaymentCollection-qualified coroutine scope and logs through a logger created for its own
 * class. The timeouts come from the default supplier.
 */
package com.stripe.core.paymentcollection.dagger

import com.stripe.core.paymentcollection.DefaultPaymentCollectionTimeoutSupplier
import com.stripe.core.paymentcollection.PaymentCollectionEventDelegate
import com.stripe.core.paymentcollection.PaymentCollectionStateMachine
import com.stripe.core.paymentcollection.PaymentCollectionStateTimer
import com.stripe.core.paymentcollection.PaymentCollectionTimeoutSupplier
import com.stripe.core.paymentcollection.manualentry.ManualEntryStateMachine
import com.stripe.core.paymentcollection.metrics.EventLoggers
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.jvmcore.dagger.PaymentCollection
import dagger.Module
import dagger.Provides
import dagger.Reusable
import kotlinx.coroutines.CoroutineScope
import javax.inject.Named
import javax.inject.Singleton

/** Provides the payment-collection state machine, its timer and the timeouts per state. */
@Module
object PaymentCollectionModule {
    /**
     * This binding is unscoped, so each injection point gets a new state machine, but every
     * machine shares the singleton timer; one machine's start would cancel another's pending
     * timeout.
     */
    @Provides
    @JvmName("providePaymentCollectionStateMachine\$paymentcollection_release")
    internal fun providePaymentCollectionStateMachine(
        eventDelegate: PaymentCollectionEventDelegate,
        eventLoggers: EventLoggers,
        timer: PaymentCollectionStateTimer,
        @Named("enable_moto_transactions") motoTransactionsEnabled: Boolean,
        manualEntryStateMachine: ManualEntryStateMachine,
    ): PaymentCollectionStateMachine =
        PaymentCollectionStateMachine(eventDelegate, eventLoggers, timer, motoTransactionsEnabled, manualEntryStateMachine)

    /**
     * A singleton, so one timer, and with it one pending job, exists per component.
     */
    @Provides
    @Singleton
    @JvmName("providePaymentCollectionStateTimer\$paymentcollection_release")
    internal fun providePaymentCollectionStateTimer(
        @PaymentCollection scope: CoroutineScope,
        timeoutSupplier: PaymentCollectionTimeoutSupplier,
        loggerFactory: LoggerFactory,
    ): PaymentCollectionStateTimer =
        PaymentCollectionStateTimer(scope, timeoutSupplier, loggerFactory.create(PaymentCollectionStateTimer::class.java))

    /**
     * Reusable lets Dagger reuse a supplier instance without promising that only one instance
     * exists.
     */
    @Provides
    @Reusable
    @JvmName("providePaymentCollectionTimeoutSupplier\$paymentcollection_release")
    internal fun providePaymentCollectionTimeoutSupplier(): PaymentCollectionTimeoutSupplier =
        DefaultPaymentCollectionTimeoutSupplier()
}
