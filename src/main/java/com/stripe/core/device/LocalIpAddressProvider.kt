/*
 * Contract for a source of the device's local IP as a String.
 */
package com.stripe.core.device

interface LocalIpAddressProvider {
    val localIpAddress: String
}
