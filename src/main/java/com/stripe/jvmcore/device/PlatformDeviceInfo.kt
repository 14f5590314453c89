package com.stripe.jvmcore.device

/**
 * What the platform tells about the device this code runs on.
 */
interface PlatformDeviceInfo {
    val serialNumber: String
    val hardwareModel: String
    val hardwareVersion: String
    val softwareVersion: String
    val mainlandDeviceType: String?
}
