/*
 * Builds an AidlRequestContext from an incoming RpcRequest and the caller's package name.
 */
@file:JvmName("AidlRequestContextKt")

package com.stripe.core.aidlrpcserver

import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb
import com.stripe.proto.net.rpc.base.RpcRequest

@Suppress("SameParameterValue")
internal fun aidlRequestContextFromRpcRequest(callingPackageName: String?, rpcRequest: RpcRequest): AidlRequestContext {
    // Missing device or version info is replaced by a default-constructed message, so these
    // non-null fields always hold a value; other fields are copied as they are.
    return AidlRequestContext(
        rpcRequest.id,
        rpcRequest.session_token,
        rpcRequest.local_ip_address,
        rpcRequest.device_info ?: DeviceInfo(),
        rpcRequest.version_info ?: VersionInfoPb(),
        rpcRequest.parent_trace_id,
        rpcRequest.parent_id,
        callingPackageName
    )
}
