/*
 * Holds per-request metadata for an AIDL RPC call. Trace fields default to an empty string and
 * zero, and the calling package may be null.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb

data class AidlRequestContext(
    val requestId: Long,
    val sessionToken: String,
    val localIpAddress: String,
    val deviceInfo: DeviceInfo,
    val versionInfo: VersionInfoPb,
    val parentTraceId: String = "",
    val parentId: Long = 0L,
    val callingPackageName: String? = null,
)
