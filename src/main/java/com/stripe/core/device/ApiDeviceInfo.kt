package com.stripe.core.device

import com.stripe.proto.model.common.DeviceInfo

/**
 * The device info sent with API requests, and the mainland device type carried beside it.
 */
data class ApiDeviceInfo(val deviceInfo: DeviceInfo, val mainlandDeviceType: String?)

interface ApiDeviceInfoProvider {
    val deviceInfo: ApiDeviceInfo
}
