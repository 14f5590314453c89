/*
 * Contract for a step that takes a DeviceInfo proto and returns one.
 */
package com.stripe.core.device

import com.stripe.proto.model.common.DeviceInfo

interface PlatformDeviceInfoDecorator {
    fun decorate(deviceInfo: DeviceInfo): DeviceInfo
}
