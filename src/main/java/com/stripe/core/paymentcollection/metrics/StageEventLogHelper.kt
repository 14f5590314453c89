package com.stripe.core.paymentcollection.metrics

import com.stripe.core.paymentcollection.PaymentCollectionData
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope

/** Which part of the end-to-end latency a stage's time counts to. */
enum class LatencyCategory { USER_ACTION }

/** How a stage ended. */
enum class Result {
    SUCCESS,
    FAILURE;

    fun toOutcome(): StageScope.Outcome =
        if (this == SUCCESS) StageScope.Outcome.SUCCESS else StageScope.Outcome.FAILURE
}

/** Whether a stage waited on the customer. */
enum class ActionType { AUTOMATIC, CUSTOMER_INPUT }

/**
 * One stage of a payment collection: opening it notes the time and the domain field the stage goes
 * in; closing it sends the stage with its outcome, duration and tags through the health logger.
 */
abstract class StageEventLogHelper<D, DB, S, SB : StageScope.Builder>(
    private val logger: HealthLogger<D, DB, S, SB>,
    private val scope: String,
    private val endToEndEventLogger: EndToEndEventLogger,
    private val latencyCategory: LatencyCategory,
) {
    private var placeStage: ((DB, S) -> Unit)? = null
    private var openedAt = 0L

    fun openLogHelper(block: DB.(S) -> Unit) = openStage { domain, stage -> domain.block(stage) }

    internal fun openStage(placeStage: (DB, S) -> Unit) {
        this.placeStage = placeStage
        openedAt = endToEndEventLogger.now()
    }

    fun closeLogHelper(
        data: PaymentCollectionData,
        block: (MutableMap<String, String>) -> Pair<StageScope.Outcome, Map<String, String>>,
    ) {
        val place = placeStage ?: return
        placeStage = null
        val (outcome, tags) = block(mutableMapOf("Scope" to scope))
        val duration = endToEndEventLogger.now() - openedAt
        logger.log(tags, place) {
            this.outcome = outcome
            duration_ms = duration
            latency_category = latencyCategory.name
        }
    }
}

/** Opens the stage with a setter that takes the domain builder and the stage as arguments. */
fun <D, DB, S, SB : StageScope.Builder> StageEventLogHelper<D, DB, S, SB>.openLogHelper(block: (DB, S) -> Unit) =
    openStage(block)
