package com.stripe.core.aidlrpcserver

import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

/**
 * Handles Observability events from the AidlRpc RequestHandler
 */
interface RequestHandlerObserver {

    /**
     * Started on receiving the aidl rpc message with the raw binary payload
     */
    fun onReceived(callingPackageName: String?): Metric

    /**
     * Start metric collection when callback is resolved
     */
    fun onCallbackStart(callingPackageName: String?): Metric

    /**
     * Metric for observers to keep track of intermediate steps within a request handler
     */
    interface Metric {

        /**
         * Call when reading binary data from aidl and creating rpc request dto
         */
        fun onStart(rpcRequest: RpcRequest)

        /**
         * Call whenever the metric is complete
         */
        fun onComplete(rpcRequest: RpcRequest, rpcResponse: RpcResponse, failure: Throwable?)

        /**
         * Call when request observer fails to construct request i.e. could not parse rpc request from encoded data
         */
        fun onPreProcessingFailure(step: String)
    }
}
