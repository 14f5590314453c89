package com.stripe.stripeterminal.internal.common.deviceinfo

/**
 * Provides the UUID of this device.
 */
internal interface DeviceUuidProvider {
    /**
     * Returns the current UUID for this device.
     */
    fun get(): String
}
