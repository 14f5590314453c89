/*
 * Maps network status values between the SDK enum and the proto enum, in both directions.
 */
package com.stripe.jvmcore.terminal.extensions

import com.stripe.stripeterminal.external.models.NetworkStatus
import com.stripe.proto.api.sdk.NetworkStatus as ProtoNetworkStatus

fun NetworkStatus.toProtoNetworkStatus(): ProtoNetworkStatus =
  when (this) {
    NetworkStatus.UNKNOWN -> ProtoNetworkStatus.UNKNOWN
    NetworkStatus.OFFLINE -> ProtoNetworkStatus.OFFLINE
    NetworkStatus.ONLINE -> ProtoNetworkStatus.ONLINE
  }

internal fun ProtoNetworkStatus.toSdkNetworkStatus(): NetworkStatus? =
  when (this) {
    ProtoNetworkStatus.OFFLINE -> NetworkStatus.OFFLINE
    ProtoNetworkStatus.ONLINE -> NetworkStatus.ONLINE
    ProtoNetworkStatus.UNKNOWN -> NetworkStatus.UNKNOWN
    // The proto side has an invalid value with no SDK counterpart, so it maps to null and callers
    // must handle a missing status.
    ProtoNetworkStatus.NETWORK_STATUS_INVALID -> null
  }
