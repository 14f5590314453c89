/*
 * Checks request dispatch in ClientLoggerInterface. A method name is turned into a request message
 * by getMessage and passed to handleRequest, which routes it to the matching override. The
 * anonymous service answers every method with an empty success response, so equality with the
 * expected response type shows which handler ran. An unknown method name yields an RpcError with
 * BAD_REQUEST.
 */
package com.stripe.proto.terminal.clientlogger.pub.api

import com.stripe.jvmcore.crpcserver.CrpcRequestContext
import com.stripe.jvmcore.crpcserver.CrpcResult
import com.stripe.proto.net.rpc.base.RpcEC
import org.junit.Assert.assertEquals
import org.junit.Test

class ClientLoggerInterfaceTest {
    /**
     * Every override ignores its request and context and returns an empty response of its own
     * type.
     */
    private val service = object : ClientLoggerInterface() {
        override suspend fun reportLogEvents(request: ReportLogEventsRequest, requestContext: CrpcRequestContext) =
            CrpcResult.Success(ReportLogEventsResponse())
        override suspend fun reportHealthMetric(request: ReportHealthMetricRequest, requestContext: CrpcRequestContext) =
            CrpcResult.Success(ReportHealthMetricResponse())
        override suspend fun reportEvent(request: ReportEventRequest, requestContext: CrpcRequestContext) =
            CrpcResult.Success(ReportEventResponse())
        override suspend fun reportTrace(request: ReportTraceRequest, requestContext: CrpcRequestContext) =
            CrpcResult.Success(ReportTraceResponse())
        override suspend fun reportObservabilityData(request: ReportObservabilityDataRequest, requestContext: CrpcRequestContext) =
            CrpcResult.Success(ReportObservabilityDataResponse())
        override suspend fun completeUpload(request: CompleteUploadRequest, requestContext: CrpcRequestContext) =
            CrpcResult.Success(CompleteUploadResponse())
        override suspend fun createUpload(request: CreateUploadRequest, requestContext: CrpcRequestContext) =
            CrpcResult.Success(CreateUploadResponse())
    }

    /**
     * getMessage returns null for an unknown name; a ReportLogEventsRequest is passed then so
     * handleRequest still gets a message and must reject the name itself.
     */
    private fun dispatch(method: String) =
        service.handleRequest(method, service.getMessage(method) ?: ReportLogEventsRequest(), CrpcRequestContext())

    @Test
    fun knownMethodsReachTheirHandlersAndUnknownOnesAreBadRequests() {
        assertEquals(CrpcResult.Success(ReportLogEventsResponse()), dispatch("reportLogEvents"))
        assertEquals(CrpcResult.Success(CreateUploadResponse()), dispatch("createUpload"))
        assertEquals(CrpcResult.Success(CompleteUploadResponse()), dispatch("completeUpload"))
        assertEquals(CrpcResult.Success(ReportObservabilityDataResponse()), dispatch("reportObservabilityData"))
        // If dispatch returned a success here, the cast throws and the test fails.
        assertEquals(RpcEC.BAD_REQUEST, (dispatch("deleteEverything") as CrpcResult.RpcError).errorCode)
    }
}
