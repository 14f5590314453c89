/*
 * An OkHttp interceptor that wraps each call in a timed metric. The metric is ended exactly once:
 * either in the IOException branch or after a response arrives. Failures are also written to the
 * LogWriter.
 */
package com.stripe.jvmcore.logginginterceptors

import com.stripe.jvmcore.loggingmodels.MetricLogger
import com.stripe.jvmcore.loggingmodels.Outcome
import com.stripe.jvmcore.loggingmodels.TraceLogger
import com.stripe.jvmcore.logwriter.LogWriter
import com.stripe.proto.net.rpc.base.RpcEC
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Times each REST call (domain "rest_client", service = host, method = path) and logs failures.
 */
@Singleton
class TraceLoggingRestClientInterceptor @Inject constructor(
    private val metricLogger: MetricLogger,
    private val traceLogger: TraceLogger,
    private val logWriter: LogWriter,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url
        val metric = metricLogger.startTimedMetric("rest_client", url.host, url.encodedPath)
        val response = try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            logWriter.write(TAG, "$url failed: $e")
            metricLogger.endTimedMetric(metric, Outcome.RpcTransportError.toOutcome(RpcEC.RPC_ERROR))
            throw e
        }
        // A non-2xx code arrives as a normal response, not an exception. It is logged and counted
        // as a transport error, but still returned to the caller.
        if (!response.isSuccessful) logWriter.write(TAG, "$url answered ${response.code}")
        metricLogger.endTimedMetric(
            metric,
            if (response.isSuccessful) Outcome.Ok else Outcome.RpcTransportError.toOutcome(RpcEC.RPC_ERROR)
        )
        return response
    }

    private companion object {
        const val TAG = "TraceLoggingRestClientInterceptor"
    }
}
