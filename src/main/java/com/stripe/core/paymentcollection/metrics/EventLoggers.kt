/*
 * Gathers the payment-collection loggers so they can be injected as one EventLoggers bundle.
 * paymentCollectionHealthLogger builds a health logger that puts the domain into the
 * payment_collection field and, by default, the stage into the collection field. The end-to-end
 * logger supplies the clock time that stage helpers subtract to get durations. StageEventLogger is
 * the collection stage: start opens it, and its base class closes it. Because it is a singleton,
 * its open time and stage setter are shared by every holder, and a second start before close
 * overwrites the first.
 */
package com.stripe.core.paymentcollection.metrics

import com.stripe.core.paymentcollection.manualentry.ManualEntryLoggerInterface
import com.stripe.core.paymentcollection.manualentry.ManualEntryState
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.jvmcore.time.Clock
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.PaymentCollectionDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope
import javax.inject.Inject
import javax.inject.Singleton

/** The health logger of payment-collection stages (the collection stage unless a stage places itself). */
internal fun paymentCollectionHealthLogger(
    healthLoggerBuilder: HealthLoggerBuilder,
): HealthLogger<PaymentCollectionDomain, PaymentCollectionDomain.Builder, StageScope, StageScope.Builder> =
    healthLoggerBuilder
        .DomainedBuilder(PaymentCollectionDomain::class.java, PaymentCollectionDomain.Builder::class.java) { domain ->
            payment_collection = domain
        }
        .ScopedBuilder(StageScope::class.java, StageScope.Builder::class.java) { stage -> collection = stage }
        .build()

/** Times a payment collection from end to end. */
@Singleton
class EndToEndEventLogger @Inject constructor(val healthLoggerBuilder: HealthLoggerBuilder, private val clock: Clock) {
    // Reads milliseconds from the injected clock. A stage's duration is the difference of two
    // calls; for example, opened at 1000 and closed at 1450 gives 450.
    fun now(): Long = clock.currentTimeMillis()
}

/** Logs discrete payment-collection events. */
@Singleton
class DiscreteEventLogger @Inject constructor(val healthLoggerBuilder: HealthLoggerBuilder)

/** The collection stage: started when the card collection starts. */
@Singleton
class StageEventLogger @Inject constructor(healthLoggerBuilder: HealthLoggerBuilder, endToEndEventLogger: EndToEndEventLogger) :
    StageEventLogHelper<PaymentCollectionDomain, PaymentCollectionDomain.Builder, StageScope, StageScope.Builder>(
        paymentCollectionHealthLogger(healthLoggerBuilder),
        "Collection",
        endToEndEventLogger,
        LatencyCategory.USER_ACTION,
    ) {
    /**
     * Stores the setter that places the stage into the domain's collection field and stamps the
     * open time; closeLogHelper later uses both and then clears the setter.
     */
    fun start() = openLogHelper { stage -> collection = stage }
}

/** Logs the tipping stage. */
@Singleton
class TippingLogger @Inject constructor(val healthLoggerBuilder: HealthLoggerBuilder, val endToEndEventLogger: EndToEndEventLogger)

/** Logs the steps of manual card entry. */
class ManualEntryLogger @Inject constructor(
    val healthLoggerBuilder: HealthLoggerBuilder,
    val endToEndEventLogger: EndToEndEventLogger,
) : ManualEntryLoggerInterface {
    /**
     * This is a plain text logger, not the health logger, so manual-entry states reach only the
     * text log here.
     */
    private val logger = Log.getLogger(ManualEntryLogger::class.java)

    /**
     * Called on each manual-entry state change; logs that state at info level.
     */
    override fun onStateEntered(state: ManualEntryState) = logger.i("Manual entry state", "state" to state)
}

/** Logs the online-authorization stage. */
@Singleton
class OnlineAuthStateLogger @Inject constructor(val stageEventLogger: StageEventLogger)

/** The payment-collection loggers together. */
@Singleton
class EventLoggers @Inject constructor(
    val endToEndEventLogger: EndToEndEventLogger,
    val stageEventLogger: StageEventLogger,
    val discreteEventLogger: DiscreteEventLogger,
    val onlineAuthStateLogger: OnlineAuthStateLogger,
    val tippingLogger: TippingLogger,
)
