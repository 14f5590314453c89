package com.stripe.jvmcore.device

import dagger.Reusable
import javax.inject.Inject

/**
 * The device's identity as reported to the backend, read from the platform.
 */
@Reusable
class DeviceInfoRepository @Inject constructor(private val platformDeviceInfo: PlatformDeviceInfo) {
    val serialNumber: String get() = platformDeviceInfo.serialNumber
    val hardwareModel: String get() = platformDeviceInfo.hardwareModel
    val hardwareVersion: String get() = platformDeviceInfo.hardwareVersion
    val softwareVersion: String get() = platformDeviceInfo.softwareVersion
    val mainlandDeviceType: String? get() = platformDeviceInfo.mainlandDeviceType
}
