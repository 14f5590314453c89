/*
 * A closed set of results for a timed call. Each error case wraps one error code.
 */
package com.stripe.jvmcore.loggingmodels

import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC

/**
 * How a timed call ended.
 */
sealed class Outcome {
    object Ok : Outcome()

    /**
     * Errors reported by the application itself, as opposed to transport errors.
     */
    data class RpcApplicationError(val errorCode: ApplicationEC) : Outcome() {
        companion object {
            /**
             * Returns the general Outcome type, so callers can pick a case inside a conditional
             * expression.
             */
            fun toOutcome(errorCode: ApplicationEC): Outcome = RpcApplicationError(errorCode)
        }
    }

    data class RpcTransportError(val errorCode: RpcEC) : Outcome() {
        companion object {
            fun toOutcome(errorCode: RpcEC): Outcome = RpcTransportError(errorCode)
        }
    }
}
