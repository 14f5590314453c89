/*
 * Builds the payment-collection object graph by hand from its providers and checks what the
 * coordinator and its state machine do at run time. Every logger writes health metrics through one
 * builder into `metrics`, and every clock and timer reads the virtual time of one `TestScope`, so
 * advancing that scheduler drives the state timeouts. The coordinator and the state machine depend
 * on each other, so the coordinator is built in `init` and handed out through a deferred provider.
 * Each test then starts from the context that `startPaymentCollection` opens, with
 * user-interaction events collected in `events`.
 */
package com.stripe.core.paymentcollection

import com.stripe.core.hardware.paymentcollection.CollectionCompletedModel
import com.stripe.core.hardware.paymentcollection.PaymentCollector
import com.stripe.core.hardware.paymentcollection.TransactionType
import com.stripe.core.paymentcollection.dagger.`PaymentCollectionModule_ProvidePaymentCollectionStateMachine$paymentcollection_releaseFactory`
import com.stripe.core.paymentcollection.dagger.`PaymentCollectionModule_ProvidePaymentCollectionStateTimer$paymentcollection_releaseFactory`
import com.stripe.core.paymentcollection.dagger.`PaymentCollectionModule_ProvidePaymentCollectionTimeoutSupplier$paymentcollection_releaseFactory`
import com.stripe.core.paymentcollection.manualentry.*
import com.stripe.core.paymentcollection.metrics.*
import com.stripe.core.transaction.SettingsRepository
import com.stripe.core.transaction.TransactionRepository
import com.stripe.core.transactionlog.TransactionLogRepository
import com.stripe.jvmcore.currency.Amount
import com.stripe.jvmcore.device.PlatformDeviceInfo
import com.stripe.jvmcore.logging.EventLogger
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.jvmcore.storage.SharedPrefs
import com.stripe.jvmcore.time.Clock
import com.stripe.proto.model.observability.schema.crash.Event
import com.stripe.proto.terminal.clientlogger.pub.message.HealthMetric
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope
import javax.inject.Provider
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.test.TestScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentCollectionTest {
    /**
     * Every health metric the loggers emit, in order; tests check its size and content to see
     * which stages were closed.
     */
    private val metrics = mutableListOf<HealthMetric>()
    /**
     * One shared builder, so the end-to-end, stage, discrete, tipping and manual-entry loggers all
     * write into `metrics`.
     */
    private val builder = HealthLoggerBuilder(object : EventLogger {
        override fun logCrashEvent(event: Event) = Unit
        override fun logHealthMetric(metric: HealthMetric) {
            metrics += metric
        }
    })
    /**
     * The scope supplies both the coordinator's coroutines and the state timer's scheduler, and
     * its virtual time is the clock of the end-to-end logger.
     */
    private val scope = TestScope()
    /**
     * Receives each `UserInteractionEvent` through the listener passed to
     * `startPaymentCollection`.
     */
    private val events = mutableListOf<UserInteractionEvent>()
    private val amount = Amount(500, "usd")
    /**
     * Wraps a ready value as a `Provider` that returns that same instance on every `get()`, which
     * lets the `assertSame` checks compare identities.
     */
    private fun <T> p(value: T) = Provider { value }

    // The graph as the checked-in factories join it; the coordinator is the machine's event delegate.
    private val e2e = EndToEndEventLogger_Factory.create(p(builder), p(Clock { scope.testScheduler.currentTime })).get()
    private val stage = StageEventLogger_Factory.create(p(builder), p(e2e)).get()
    private val loggers = EventLoggers_Factory.create(
        p(e2e), p(stage), DiscreteEventLogger_Factory.create(p(builder)),
        OnlineAuthStateLogger_Factory.create(p(stage)), TippingLogger_Factory.create(p(builder), p(e2e)),
    ).get()
    /**
     * The coordinator is assigned in `init`, after the machine exists, because the coordinator's
     * context factory needs the machine.
     */
    private lateinit var coordinator: PaymentCollectionCoordinator
    /**
     * Reads `coordinator` only when a handler or the machine asks for the delegate. Building the
     * graph before `init` runs would otherwise hit an uninitialized lateinit.
     */
    private val delegate = Provider<PaymentCollectionEventDelegate> { coordinator }
    /**
     * Built on first use, through the `{ manualEntry }` provider given to the machine below. By
     * then the delegate can resolve to the coordinator.
     */
    private val manualEntry by lazy {
        ManualEntryStateMachine_Factory.create(
            EmptyHandler_Factory.create(delegate), ConfigureReaderHandler_Factory.create(delegate),
            ZipCodeHandler_Factory.create(delegate), ConfirmDetailsHandler_Factory.create(delegate),
            PanEntryHandler_Factory.create(delegate), ExpiryDateEntryHandler_Factory.create(delegate),
            CvvEntryHandler_Factory.create(delegate), FinishedHandler_Factory.create(delegate),
            p<ManualEntryLoggerInterface>(ManualEntryLogger_Factory.create(p(builder), p(e2e)).get()),
        ).get()
    }
    /**
     * Maps each `PaymentCollectionState` to an optional timeout. The timeout test reads it
     * directly.
     */
    private val supplier = `PaymentCollectionModule_ProvidePaymentCollectionTimeoutSupplier$paymentcollection_releaseFactory`.create().get()
    /**
     * The timer schedules on `scope`, so its timeouts fire only when the test scheduler is
     * advanced.
     */
    private val timer = `PaymentCollectionModule_ProvidePaymentCollectionStateTimer$paymentcollection_releaseFactory`
        .create(p(scope), p(supplier), p(LoggerFactory()))
    /**
     * The machine gets the deferred delegate, the shared loggers, the timer, a flag and a lazy
     * manual-entry machine.
     */
    private val machine = `PaymentCollectionModule_ProvidePaymentCollectionStateMachine$paymentcollection_releaseFactory`
        .create(delegate, p(loggers), timer, p(true)) { manualEntry }
    /**
     * No members are overridden, so only identity is checked against this collector.
     */
    private val collector = object : PaymentCollector {}
    private val languages = listOf("en", "fr")
    private val device = object : PlatformDeviceInfo {
        override val serialNumber = "SN1"
        override val hardwareModel = "S700"
        override val hardwareVersion = "1"
        override val softwareVersion = "2"
        override val mainlandDeviceType = null
    }

    /**
     * Property initializers and `init` run in the order they are declared. This block must sit
     * after `machine` and before `context`, or `startPaymentCollection` would read an unset
     * coordinator.
     */
    init {
        val contextFactory = PaymentCollectionCoordinator_PaymentCollectionContext_Factory_Impl
            .create(PaymentCollectionCoordinator_PaymentCollectionContext_Factory.create(machine))
        coordinator = PaymentCollectionCoordinator_Factory.create(
            p(collector), p(scope), p(object : SettingsRepository {}), p(languages), p(loggers),
            p(object : TransactionRepository {}), p(object : TransactionLogRepository {}), contextFactory,
            p(device), p(true), p(false), p(object : SharedPrefs {}), p(false), p(true),
        ).get()
    }

    /**
     * Opens the collection for 5.00 USD as a payment and records every UI event the coordinator
     * sends.
     */
    private val context = coordinator.startPaymentCollection({ events += it }, amount, TransactionType.PAYMENT)
    private val stateMachine = context.paymentCollectionStateMachine

    @Test
    fun factoriesBuildTheGraphFromTheirInputs() {
        assertSame(collector, coordinator.paymentCollector)
        assertSame(languages, coordinator.supportedLanguages)
        assertSame(loggers, stateMachine.eventLoggers)
        assertSame(stage, loggers.stageEventLogger)
        assertEquals(listOf(amount, TransactionType.PAYMENT), listOf(context.amount, context.initialTransactionType))
        // A fresh collection starts in `COLLECTION` with data that holds only the amount.
        assertEquals(PaymentCollectionState.COLLECTION, stateMachine.state)
        assertEquals(PaymentCollectionData(amount), stateMachine.data)
    }

    @Test
    fun timeoutsPerStateEndTheStateOnTheScope() {
        // Groups the names of all states by their timeout. States with no timeout share the `null`
        // key.
        val byTimeout = PaymentCollectionState.entries.groupBy({ supplier.get(it) }, { it.name })
        // The groups below add up to 4 + 4 + 21 = 29, so every state falls into one of the three
        // groups.
        assertEquals(29, PaymentCollectionState.entries.size)
        assertEquals(
            listOf("NON_CARD_PAYMENT_METHOD_CONFIRMATION", "ONLINE_AUTHORIZATION", "ONLINE_CONFIRMATION", "PASSTHROUGH_CONFIRMATION"),
            byTimeout[60.seconds]?.sorted(),
        )
        assertEquals(listOf("CANCEL", "INTERSTITIAL", "PROCESSING", "RECOVERABLE_ERROR_SUMMARY"), byTimeout[30.seconds]?.sorted())
        assertEquals(21, byTimeout[null]?.size)
        assertTrue("ONLINE_AUTHORIZATION_MAG_STRIPE" in byTimeout[null]!!)

        // One virtual hour passes with no change, because `COLLECTION` is in the no-timeout group.
        scope.testScheduler.advanceTimeBy(3_600_000)
        assertEquals(PaymentCollectionState.COLLECTION, stateMachine.state)
        // Entering `INTERSTITIAL` starts its 30 s timer from the current virtual time.
        stateMachine.transitionTo(PaymentCollectionState.INTERSTITIAL, "Collected.")
        // Virtual time is 29,999 ms after entry, so the 30,000 ms deadline has not passed yet.
        scope.testScheduler.advanceTimeBy(29_999)
        assertEquals(PaymentCollectionState.INTERSTITIAL, stateMachine.state)
        // Now 30,001 ms after entry, the deadline has passed. The timer moves the machine to
        // `TIMEOUT` and marks the data as timed out.
        scope.testScheduler.advanceTimeBy(2)
        assertEquals(PaymentCollectionState.TIMEOUT, stateMachine.state)
        assertTrue(stateMachine.data!!.isTimedOut)
    }

    @Test
    fun interstitialShowsTheResultThenGoesToManualEntryOrCollection() {
        // Collected data with French chosen and a result type. Entering the interstitial turns
        // this into UI events.
        val collected = PaymentCollectionData(amount, selectedLanguage = "fr", collectionResultType = "card")
        stateMachine.updateData(collected)
        stateMachine.transitionTo(PaymentCollectionState.INTERSTITIAL, "Collected.")
        // Entering `INTERSTITIAL` first presents the interstitial in the selected language. It
        // then reports completion with the result type, the amount and `true`.
        assertEquals(
            listOf(PresentInterstitialEvent("fr"), CollectionCompleteEvent(CollectionCompletedModel("card", amount, true))),
            events,
        )

        // Updating the data alone, with no explicit transition, moves the interstitial to manual
        // entry. The manual-entry machine then announces its first state, `CONFIGURE_READER`.
        stateMachine.updateData(collected.copy(shouldStartManualEntry = true))
        assertEquals(PaymentCollectionState.MANUAL_ENTRY, stateMachine.state)
        assertEquals(ManualEntryStateEvent(ManualEntryState.CONFIGURE_READER), events.last())
        // Leaving the interstitial started the collection stage: closing it records the stage.
        stage.closeLogHelper(collected) { Result.SUCCESS.toOutcome() to it }
        // Exactly one metric was sent, carrying the collection outcome passed to `closeLogHelper`.
        assertEquals(StageScope.Outcome.SUCCESS, metrics.single().payment_collection?.collection?.outcome)

        // Returning to the interstitial puts the manual-entry machine back at `EMPTY`.
        stateMachine.transitionTo(PaymentCollectionState.INTERSTITIAL, "Back.")
        assertEquals(ManualEntryState.EMPTY, manualEntry.state)
        // Data that still holds a result but no manual-entry flag keeps the interstitial in place.
        stateMachine.updateData(collected)
        assertEquals(PaymentCollectionState.INTERSTITIAL, stateMachine.state)
        // Data holding only the amount, with no collection result, sends the interstitial back to
        // `COLLECTION`.
        stateMachine.updateData(PaymentCollectionData(amount))
        assertEquals(PaymentCollectionState.COLLECTION, stateMachine.state)
    }
}
