package com.stripe.core.bbpos.hardware.api

/** Why the reader reset. */
enum class DeviceResetReason { UNKNOWN }

/** Receives the BBPOS reader's callbacks. */
interface DeviceListenerWrapper {
    fun onDeviceMissingEncryptionKeys()
    fun onReturnEncryptDataResult(isSuccess: Boolean, data: Map<String, String>)
    fun onDeviceReset(isSuccess: Boolean, reason: DeviceResetReason)
}
