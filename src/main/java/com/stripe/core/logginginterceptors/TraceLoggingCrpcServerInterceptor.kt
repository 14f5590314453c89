/*
 * Brackets each server-side RPC with a trace and a timed metric. preCallAction opens both and
 * returns them bundled as a PendingCall. postCallAction takes that same PendingCall after the call
 * and closes both according to the result. A trace is ended only when the result's shouldLogTrace
 * is set, but the metric is ended for every result kind: with an outcome built from the error code
 * for errors, or Ok on success. Callers must hand the PendingCall from preCallAction to
 * postCallAction for the same call.
 */
package com.stripe.core.logginginterceptors

import com.squareup.wire.Message
import com.stripe.jvmcore.crpcserver.CrpcRequestContext
import com.stripe.jvmcore.crpcserver.CrpcResult
import com.stripe.jvmcore.crpcserver.ServiceLogger
import com.stripe.jvmcore.logginginterceptors.PendingCall
import com.stripe.jvmcore.loggingmodels.MetricLogger
import com.stripe.jvmcore.loggingmodels.Outcome
import com.stripe.jvmcore.loggingmodels.Trace
import com.stripe.jvmcore.loggingmodels.TraceLogger

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TraceLoggingCrpcServerInterceptor @Inject constructor(
    private val metricLogger: MetricLogger,
    private val traceLogger: TraceLogger,
) : ServiceLogger<PendingCall> {
    override fun <M : Message<M, *>> preCallAction(
        service: String,
        method: String,
        request: M,
        context: CrpcRequestContext
    ): PendingCall {
        val trace = traceLogger.startTrace(
            component = service,
            operation = method,
            requestModel = request,
            context = context.traceContext?.let {
                Trace.Context(
                    serialNumber = it.serialNumber,
                    sessionId = it.sessionId,
                    actionId = it.actionId
                )
            }
        )
        // The timer starts here, so the measured span runs from this point to endTimedMetric in
        // postCallAction.
        val metric = metricLogger.startTimedMetric(METRIC_DOMAIN, service, method)
        return PendingCall(trace = trace, metric = metric)
    }

    override fun <M : Message<M, *>> postCallAction(
        service: String,
        method: String,
        result: CrpcResult<M>,
        payload: PendingCall,
    ) {
        // The two error branches record the trace the same way and differ only in which Outcome
        // factory turns the error code into the metric outcome.
        when (result) {
            is CrpcResult.ApplicationError -> {
                // When shouldLogTrace is false the trace is not ended here, yet the metric below
                // is still closed.
                if (result.shouldLogTrace) {
                    traceLogger.endTraceWithErrorMessage(
                        trace = payload.trace,
                        errorMessage = result.errorMessage,
                        errorCode = result.errorCode.toString(),
                    )
                }

                metricLogger.endTimedMetric(
                    timedMetric = payload.metric,
                    outcome = Outcome.RpcApplicationError.toOutcome(result.errorCode)
                )
            }

            is CrpcResult.RpcError -> {
                if (result.shouldLogTrace) {
                    traceLogger.endTraceWithErrorMessage(
                        trace = payload.trace,
                        errorMessage = result.errorMessage,
                        errorCode = result.errorCode.toString(),
                    )
                }

                metricLogger.endTimedMetric(
                    timedMetric = payload.metric,
                    outcome = Outcome.RpcTransportError.toOutcome(result.errorCode)
                )
            }

            is CrpcResult.Success -> {
                if (result.shouldLogTrace) {
                    traceLogger.endTraceWithSuccess(
                        trace = payload.trace,
                        responseModel = result.content
                    )
                }

                metricLogger.endTimedMetric(
                    timedMetric = payload.metric,
                    outcome = Outcome.Ok
                )
            }
        }
    }

    companion object {
        private const val METRIC_DOMAIN = "rpc_server"
    }
}
