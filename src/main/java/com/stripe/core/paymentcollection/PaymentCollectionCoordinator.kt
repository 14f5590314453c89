/*
 * Starts payment collections and routes the events they yield back to the listener of the current
 * one. startPaymentCollection asks the assisted factory for a PaymentCollectionContext, stores it
 * as the current context and then starts it. Starting seeds that context's state machine with the
 * amount and moves it into COLLECTION. As the event delegate, onEvent forwards each event to the
 * current context's listener, so a new collection takes events away from the previous listener.
 * The injected repositories, loggers and flag providers are public vals for other code to read.
 */
package com.stripe.core.paymentcollection

import com.stripe.core.hardware.paymentcollection.PaymentCollector
import com.stripe.core.hardware.paymentcollection.TransactionType
import com.stripe.core.paymentcollection.metrics.EventLoggers
import com.stripe.core.transaction.SettingsRepository
import com.stripe.core.transaction.TransactionRepository
import com.stripe.core.transactionlog.TransactionLogRepository
import com.stripe.jvmcore.currency.Amount
import com.stripe.jvmcore.device.PlatformDeviceInfo
import com.stripe.jvmcore.storage.SharedPrefs
import com.stripe.core.featureflag.dagger.ApplicationSelectionInQuickChipEnabled
import com.stripe.core.featureflag.dagger.DisablePredip
import com.stripe.core.featureflag.dagger.EnableMagStripePin
import com.stripe.core.featureflag.dagger.EnableNewIncrementalAuthUi
import com.stripe.jvmcore.dagger.PaymentCollection
import com.stripe.jvmcore.dagger.SupportedLanguageList
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Starts payment collections, each in its own context, and hands the events their states yield to
 * the listener of the current one.
 */
@Singleton
class PaymentCollectionCoordinator @Inject constructor(
    val paymentCollector: PaymentCollector,
    @PaymentCollection val coroutineScope: CoroutineScope,
    val settingsRepository: SettingsRepository,
    @SupportedLanguageList val supportedLanguages: List<String>,
    val eventLoggers: EventLoggers,
    val transactionRepository: TransactionRepository,
    val transactionLogRepository: TransactionLogRepository,
    private val paymentCollectionContextFactory: PaymentCollectionContext.Factory,
    val platformDeviceInfo: PlatformDeviceInfo,
    @ApplicationSelectionInQuickChipEnabled val applicationSelectionInQuickChipEnabledProvider: Provider<Boolean>,
    @EnableMagStripePin val enablesMagStripePinProvider: Provider<Boolean>,
    val sharedPrefs: SharedPrefs,
    @DisablePredip val disablePredipProvider: Provider<Boolean>,
    @EnableNewIncrementalAuthUi val enableNewIncrementalAuthUiProvider: Provider<Boolean>,
) : PaymentCollectionEventDelegate {
    /**
     * Null until the first startPaymentCollection, and only that method sets it, so it keeps the
     * last collection started.
     */
    var context: PaymentCollectionContext? = null
        private set

    fun startPaymentCollection(
        listener: PaymentCollectionListener,
        amount: Amount,
        transactionType: TransactionType,
    ): PaymentCollectionContext = paymentCollectionContextFactory.create(listener, amount, transactionType).also {
        // Set before start, so any onEvent that arrives while start runs goes to the new listener,
        // not the previous one.
        context = it
        it.start()
    }

    /**
     * The event is dropped when no collection has been started yet.
     */
    override fun onEvent(event: UserInteractionEvent) {
        context?.listener?.onEvent(event)
    }

    /** One payment collection: its listener, amount and transaction type, run by its state machine. */
    class PaymentCollectionContext @AssistedInject constructor(
        @Assisted val listener: PaymentCollectionListener,
        @Assisted val amount: Amount,
        @Assisted val initialTransactionType: TransactionType,
        val paymentCollectionStateMachine: PaymentCollectionStateMachine,
    ) {
        fun start() {
            // The data goes in before the transition, so COLLECTION's onEnter receives the data
            // holding this amount. Without this step, onEnter would get whatever data the machine
            // held before, or null.
            paymentCollectionStateMachine.updateData(PaymentCollectionData(amount))
            paymentCollectionStateMachine.transitionTo(PaymentCollectionState.COLLECTION, "Collection started.")
        }

        /**
         * Dagger generates this factory. Callers supply the listener, amount and transaction type,
         * and Dagger injects the state machine.
         */
        @AssistedFactory
        interface Factory {
            fun create(
                listener: PaymentCollectionListener,
                amount: Amount,
                initialTransactionType: TransactionType,
            ): PaymentCollectionContext
        }
    }
}
