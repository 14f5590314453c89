/*
 * Maps a connection configuration to the expanded-location activation flag. Embedded
 * configurations return their own property of the same name, which is not a recursive call, and
 * the five other listed types always return true.
 */
package com.stripe.stripeterminal.internal.common.api

import com.stripe.stripeterminal.external.models.ConnectionConfiguration

fun ConnectionConfiguration.shouldActivateWithExpandedLocation(): Boolean = when (this) {
    is ConnectionConfiguration.EmbeddedConnectionConfiguration -> shouldActivateWithExpandedLocation
    is ConnectionConfiguration.HandoffConnectionConfiguration,
    is ConnectionConfiguration.BluetoothConnectionConfiguration,
    is ConnectionConfiguration.InternetConnectionConfiguration,
    is ConnectionConfiguration.LocalMobileConnectionConfiguration,
    is ConnectionConfiguration.UsbConnectionConfiguration -> true
}
