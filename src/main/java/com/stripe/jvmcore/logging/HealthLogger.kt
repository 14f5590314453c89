package com.stripe.jvmcore.logging

import com.stripe.proto.terminal.clientlogger.pub.message.health.Counter

/**
 * Sends health metrics of one domain (D) and scope (S); made by HealthLoggerBuilder.
 */
class HealthLogger<D, DB, S, SB> internal constructor(
    private val send: (tags: Map<String, String>, fillScope: SB.() -> Unit, placeScope: ((DB, S) -> Unit)?) -> Unit,
) {
    /**
     * Sends one scope, which placeScope puts in its field of the domain.
     */
    fun log(tags: Map<String, String>, placeScope: (DB, S) -> Unit, fillScope: SB.() -> Unit) {
        send(tags, fillScope, placeScope)
    }

    /**
     * Counts one occurrence; dataModel puts the counter in its place in the scope.
     */
    fun incrementCounter(tags: Map<String, String>, dataModel: SB.(Counter) -> Unit) {
        send(tags, { dataModel(Counter(count = 1)) }, null)
    }
}
