/*
 * Sends two real HTTP calls through `TraceLoggingRestClientInterceptor` to a local mock server and
 * records what it reports. The interceptor times each call as a metric under the "rest_client"
 * domain with the URL path as the method, and maps the HTTP status to an outcome. It writes a log
 * line only for the failed call. The trace logger throws if it is used, so these REST calls must
 * not start a trace.
 */
package com.stripe.jvmcore.logginginterceptors

import com.squareup.wire.Message
import com.stripe.jvmcore.loggingmodels.MetricLogger
import com.stripe.jvmcore.loggingmodels.Outcome
import com.stripe.jvmcore.loggingmodels.TimedMetric
import com.stripe.jvmcore.loggingmodels.Trace
import com.stripe.jvmcore.loggingmodels.TraceLogger
import com.stripe.jvmcore.logwriter.LogWriter
import com.stripe.proto.net.rpc.base.RpcEC
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test

class TraceLoggingRestClientInterceptorTest {
    @Test
    fun eachCallIsTimedWithItsOutcomeAndFailuresAreLogged() {
        val ended = mutableListOf<Pair<String, Outcome>>()
        // Keeps "domain method" and the outcome of every timed metric that ends.
        val metrics = object : MetricLogger {
            override fun startTimedMetric(domain: String, service: String, method: String) = TimedMetric(domain, service, method)
            override fun endTimedMetric(timedMetric: TimedMetric, outcome: Outcome) {
                ended += "${timedMetric.domain} ${timedMetric.method}" to outcome
            }
        }
        // `startTrace` throws `AssertionError`, so a call that tried to open a trace would fail
        // the test.
        val traces = object : TraceLogger {
            override fun startTrace(component: String, operation: String, requestModel: Message<*, *>, context: Trace.Context?) =
                throw AssertionError()
            override fun endTraceWithErrorMessage(trace: Trace, errorMessage: String?, errorCode: String) = Unit
            override fun endTraceWithSuccess(trace: Trace, responseModel: Message<*, *>) = Unit
        }
        val lines = mutableListOf<String>()
        // The interceptor is an application interceptor, so it sees each call once.
        val client = OkHttpClient.Builder()
            .addInterceptor(TraceLoggingRestClientInterceptor(metrics, traces, object : LogWriter {
                override fun write(tag: String, message: String) {
                    lines += message
                }
            }))
            .build()
        // `use` shuts the server down even if a call throws.
        MockWebServer().use { server ->
            server.start()
            // Responses are served in the order they are queued: the first call gets 200 and the
            // second gets 500.
            server.enqueue(MockResponse(code = 200))
            server.enqueue(MockResponse(code = 500))
            // Closing each response releases its connection before the next call.
            client.newCall(Request.Builder().url(server.url("/v1/ok")).build()).execute().close()
            client.newCall(Request.Builder().url(server.url("/v1/fail")).build()).execute().close()
        }
        // A 200 ends as `Ok`. A 500 ends as a transport error with `RPC_ERROR`, under the same
        // domain and with the path as the method.
        assertEquals(
            listOf("rest_client /v1/ok" to Outcome.Ok, "rest_client /v1/fail" to Outcome.RpcTransportError(RpcEC.RPC_ERROR)),
            ended
        )
        // Only the failed call writes a line; the successful call writes nothing.
        assertEquals(1, lines.size)
    }
}
