/*
 * Checks that TraceLoggingCrpcServerInterceptor starts a trace and a timed metric in
 * preCallAction, then ends them in postCallAction according to the CrpcResult. The recording
 * TraceLogger and MetricLogger append to one shared list. Each expected list therefore fixes both
 * what is logged and in what order.
 */
package com.stripe.core.logginginterceptors

import com.squareup.wire.Message
import com.stripe.jvmcore.crpcserver.CrpcRequestContext
import com.stripe.jvmcore.crpcserver.CrpcResult
import com.stripe.jvmcore.loggingmodels.MetricLogger
import com.stripe.jvmcore.loggingmodels.Outcome
import com.stripe.jvmcore.loggingmodels.TimedMetric
import com.stripe.jvmcore.loggingmodels.Trace
import com.stripe.jvmcore.loggingmodels.TraceLogger
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import org.junit.Assert.assertEquals
import org.junit.Test

class TraceLoggingCrpcServerInterceptorTest {
    private val log = mutableListOf<String>()
    private val traceLogger = object : TraceLogger {
        // Logs the context's session id, to show that the request context reaches startTrace.
        override fun startTrace(component: String, operation: String, requestModel: Message<*, *>, context: Trace.Context?): Trace {
            log += "start $component.$operation ${context?.sessionId}"
            return Trace(component, operation, context)
        }

        override fun endTraceWithErrorMessage(trace: Trace, errorMessage: String?, errorCode: String) {
            log += "error $errorMessage $errorCode"
        }

        override fun endTraceWithSuccess(trace: Trace, responseModel: Message<*, *>) {
            log += "success"
        }
    }
    private val metricLogger = object : MetricLogger {
        // Returns a plain TimedMetric. Its domain is what appears in the log, which is rpc_server
        // in every case here.
        override fun startTimedMetric(domain: String, service: String, method: String) = TimedMetric(domain, service, method)

        override fun endTimedMetric(timedMetric: TimedMetric, outcome: Outcome) {
            log += "metric ${timedMetric.domain} $outcome"
        }
    }
    private val interceptor = TraceLoggingCrpcServerInterceptor_Factory.create({ metricLogger }, { traceLogger }).get()

    private fun call(result: CrpcResult<DeviceInfo>): List<String> {
        // Clears the shared log so each returned list holds only this call's entries.
        log.clear()
        val context = CrpcRequestContext(Trace.Context(serialNumber = "SN", sessionId = "s1", actionId = "a1"))
        // The value returned by preCallAction is handed to postCallAction for the same call.
        val pending = interceptor.preCallAction("Svc", "Do", DeviceInfo(), context)
        interceptor.postCallAction("Svc", "Do", result, pending)
        return log.toList()
    }

    @Test
    fun eachCallEndsItsTraceAndMetricWithItsOutcome() {
        assertEquals(
            listOf("start Svc.Do s1", "success", "metric rpc_server ${Outcome.Ok}"),
            call(CrpcResult.Success(DeviceInfo(), shouldLogTrace = true)),
        )
        // An application error ends the trace with its message and code name, and the metric
        // outcome names the same code.
        assertEquals(
            listOf("start Svc.Do s1", "error bad INVALID_REQUEST", "metric rpc_server RpcApplicationError(errorCode=INVALID_REQUEST)"),
            call(CrpcResult.ApplicationError(ApplicationEC.INVALID_REQUEST, "bad", shouldLogTrace = true)),
        )
        // With shouldLogTrace false the trace is started but never ended. The metric still ends,
        // with a transport-error outcome.
        assertEquals(
            listOf("start Svc.Do s1", "metric rpc_server RpcTransportError(errorCode=RPC_ERROR)"),
            call(CrpcResult.RpcError(RpcEC.RPC_ERROR, "down", shouldLogTrace = false)),
        )
    }
}
