/*
 * Routes client logger RPC calls by method name to the seven suspending handlers that a subclass
 * supplies. getMessage gives an empty request message of the right type for a method name, and
 * handleRequest takes the decoded message through the matching branch. Each branch casts the
 * message, calls every logger's preCallAction, blocks on the handler, then calls every logger's
 * postCallAction with the result. The value each logger returns before the call is kept in a map
 * keyed by that logger and handed back to it afterwards. An unknown method name gets null from
 * getMessage and a BAD_REQUEST error from handleRequest.
 */
package com.stripe.proto.terminal.clientlogger.pub.api

import com.squareup.wire.Message
import com.stripe.jvmcore.crpcserver.CrpcRequestContext
import com.stripe.jvmcore.crpcserver.CrpcResult
import com.stripe.jvmcore.crpcserver.CrpcService
import com.stripe.jvmcore.crpcserver.ServiceLogger
import com.stripe.proto.net.rpc.base.RpcEC
import kotlinx.coroutines.runBlocking

/**
 * Server side of the client logger RPC service. Implementors of this RPC service must extend /
 * subclass this class.
 */
@Suppress("UNUSED_VARIABLE", "UNUSED_PARAMETER")
public abstract class ClientLoggerInterface : CrpcService {
  /**
   * The logger hooks in handleRequest are passed the literal "ClientLoggerApi", not this value.
   */
  override val serviceName: String = "ClientLoggerService"

  /**
   * Useful for protobuf to binary encoding: user clients can call this to get deserialize expected
   * binary input for any given method supported here.
   */
  override fun getMessage(method: String): Message<*, *>? {
    // Keys must match the branch names in handleRequest exactly. For example, "reportTrace"
    // returns an empty ReportTraceRequest, while "ReportTrace" (different case) falls to else and
    // returns null.
    return when (method) {
      "reportLogEvents" -> ReportLogEventsRequest()
      "reportHealthMetric" -> ReportHealthMetricRequest()
      "reportEvent" -> ReportEventRequest()
      "reportTrace" -> ReportTraceRequest()
      "reportObservabilityData" -> ReportObservabilityDataRequest()
      "completeUpload" -> CompleteUploadRequest()
      "createUpload" -> CreateUploadRequest()
      else -> null
    }
  }

  /**
   * Runs the suspending handler to completion on the calling thread.
   */
  private fun handleReportLogEvents(request: ReportLogEventsRequest,
      requestContext: CrpcRequestContext): CrpcResult<ReportLogEventsResponse> = runBlocking {
    // runBlocking holds the calling thread until reportLogEvents returns. If the handler throws,
    // the exception is rethrown here, to handleRequest.
    reportLogEvents(request, requestContext)
  }

  /**
   * Whatever this returns, success or RpcError, is passed unchanged to every logger's
   * postCallAction and then returned to the caller.
   */
  protected abstract suspend fun reportLogEvents(request: ReportLogEventsRequest,
      requestContext: CrpcRequestContext): CrpcResult<ReportLogEventsResponse>

  /**
   * Runs the suspending handler to completion on the calling thread.
   */
  private fun handleReportHealthMetric(request: ReportHealthMetricRequest,
      requestContext: CrpcRequestContext): CrpcResult<ReportHealthMetricResponse> = runBlocking {
    reportHealthMetric(request, requestContext)
  }

  protected abstract suspend fun reportHealthMetric(request: ReportHealthMetricRequest,
      requestContext: CrpcRequestContext): CrpcResult<ReportHealthMetricResponse>

  /**
   * Runs the suspending handler to completion on the calling thread.
   */
  private fun handleReportEvent(request: ReportEventRequest,
      requestContext: CrpcRequestContext): CrpcResult<ReportEventResponse> = runBlocking {
    reportEvent(request, requestContext)
  }

  protected abstract suspend fun reportEvent(request: ReportEventRequest,
      requestContext: CrpcRequestContext): CrpcResult<ReportEventResponse>

  /**
   * Runs the suspending handler to completion on the calling thread.
   */
  private fun handleReportTrace(request: ReportTraceRequest,
      requestContext: CrpcRequestContext): CrpcResult<ReportTraceResponse> = runBlocking {
    reportTrace(request, requestContext)
  }

  protected abstract suspend fun reportTrace(request: ReportTraceRequest,
      requestContext: CrpcRequestContext): CrpcResult<ReportTraceResponse>

  /**
   * Runs the suspending handler to completion on the calling thread.
   */
  private fun handleReportObservabilityData(request: ReportObservabilityDataRequest,
      requestContext: CrpcRequestContext): CrpcResult<ReportObservabilityDataResponse> =
      runBlocking {
    reportObservabilityData(request, requestContext)
  }

  /**
   * The suspend modifier on this line applies to the function declared on the next line.
   */
  protected abstract suspend
      fun reportObservabilityData(request: ReportObservabilityDataRequest,
      requestContext: CrpcRequestContext): CrpcResult<ReportObservabilityDataResponse>

  /**
   * Runs the suspending handler to completion on the calling thread.
   */
  private fun handleCompleteUpload(request: CompleteUploadRequest,
      requestContext: CrpcRequestContext): CrpcResult<CompleteUploadResponse> = runBlocking {
    completeUpload(request, requestContext)
  }

  protected abstract suspend fun completeUpload(request: CompleteUploadRequest,
      requestContext: CrpcRequestContext): CrpcResult<CompleteUploadResponse>

  /**
   * Runs the suspending handler to completion on the calling thread.
   */
  private fun handleCreateUpload(request: CreateUploadRequest,
      requestContext: CrpcRequestContext): CrpcResult<CreateUploadResponse> = runBlocking {
    createUpload(request, requestContext)
  }

  protected abstract suspend fun createUpload(request: CreateUploadRequest,
      requestContext: CrpcRequestContext): CrpcResult<CreateUploadResponse>

  /**
   * Useful when converting from JSON to binary encoding, this provides converted service input
   * for use in handleRequest. Mismatch between message and method will result in CastExceptions.
   */
  override fun handleRequest(
    method: String,
    request: Message<*, *>,
    requestContext: CrpcRequestContext
  ): CrpcResult<Message<*, *>> {
    // The when is used as a statement and each matching branch returns from inside it, so only an
    // unmatched method reaches the error at the end.
    when (method) {
      "reportLogEvents" -> {
        // A message whose type does not fit the method throws ClassCastException here, before any
        // logger hook has run.
        val reportLogEventsRequest = request as ReportLogEventsRequest
        // associateWith calls preCallAction once per logger, in list order. If two loggers are
        // equal they share one map key, so the later return value replaces the earlier one.
        val preCallData = getLoggers().associateWith {
          it.preCallAction(
            "ClientLoggerApi", method, reportLogEventsRequest, requestContext)
        }
        // If the handler throws, the post-call loop below never runs and the exception leaves
        // handleRequest.
        val result = handleReportLogEvents(reportLogEventsRequest, requestContext)
        // getLoggers is called a second time here. A logger that was missing from the first call
        // finds no entry, so preCallData[it] gives it null.
        getLoggers().forEach { it.postCallAction("ClientLoggerApi", method, result, preCallData[it]) }
        return result
      }
      "reportHealthMetric" -> {
        val reportHealthMetricRequest = request as ReportHealthMetricRequest
        val preCallData = getLoggers().associateWith {
          it.preCallAction(
            "ClientLoggerApi", method, reportHealthMetricRequest, requestContext)
        }
        // Same order as the reportLogEvents branch: cast, pre-call hooks, blocking handler,
        // post-call hooks.
        val result = handleReportHealthMetric(reportHealthMetricRequest, requestContext)
        getLoggers().forEach { it.postCallAction("ClientLoggerApi", method, result, preCallData[it]) }
        return result
      }
      "reportEvent" -> {
        val reportEventRequest = request as ReportEventRequest
        val preCallData = getLoggers().associateWith {
          it.preCallAction(
            "ClientLoggerApi", method, reportEventRequest, requestContext)
        }
        val result = handleReportEvent(reportEventRequest, requestContext)
        getLoggers().forEach { it.postCallAction("ClientLoggerApi", method, result, preCallData[it]) }
        return result
      }
      "reportTrace" -> {
        val reportTraceRequest = request as ReportTraceRequest
        val preCallData = getLoggers().associateWith {
          it.preCallAction(
            "ClientLoggerApi", method, reportTraceRequest, requestContext)
        }
        val result = handleReportTrace(reportTraceRequest, requestContext)
        // Each postCallAction receives the same result object that is returned on the next line.
        getLoggers().forEach { it.postCallAction("ClientLoggerApi", method, result, preCallData[it]) }
        return result
      }
      "reportObservabilityData" -> {
        val reportObservabilityDataRequest = request as ReportObservabilityDataRequest
        val preCallData = getLoggers().associateWith {
          it.preCallAction(
            "ClientLoggerApi", method, reportObservabilityDataRequest, requestContext)
        }
        // The handler's result is bound before any logger sees it, so the post-call hooks cannot
        // change what is returned.
        val result =
            handleReportObservabilityData(reportObservabilityDataRequest, requestContext)
        getLoggers().forEach { it.postCallAction("ClientLoggerApi", method, result, preCallData[it]) }
        return result
      }
      "completeUpload" -> {
        val completeUploadRequest = request as CompleteUploadRequest
        val preCallData = getLoggers().associateWith {
          it.preCallAction("ClientLoggerApi", method, completeUploadRequest, requestContext)
        }
        // handleCompleteUpload blocks on completeUpload, in the same way as the other handle
        // methods.
        val result = handleCompleteUpload(completeUploadRequest, requestContext)
        getLoggers().forEach { it.postCallAction("ClientLoggerApi", method, result, preCallData[it]) }
        return result
      }
      "createUpload" -> {
        val createUploadRequest = request as CreateUploadRequest
        val preCallData = getLoggers().associateWith {
          it.preCallAction("ClientLoggerApi", method, createUploadRequest, requestContext)
        }
        // createUpload runs under runBlocking like every other handler, so this branch follows the
        // same rules.
        val result = handleCreateUpload(createUploadRequest, requestContext)
        getLoggers().forEach { it.postCallAction("ClientLoggerApi", method, result, preCallData[it]) }
        return result
      }
    }
    // This is reached only when no branch matched, and no logger hook has run. For example, a
    // method "reportLogs" gets this error with "reportLogs" in the message.
    return CrpcResult.RpcError(
      RpcEC.BAD_REQUEST,
      "Unable to handle RPC request, method not found: $method",
      true
    )
  }
}
