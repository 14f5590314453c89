/*
 * Manufacturer categories: BBPOS by name, with all others grouped as OTHER.
 */
package com.stripe.core.device

enum class DeviceManufacturer {
    BBPOS,
    OTHER,
}
