package com.stripe.core.connectivity

/**
 * The security of a Wi-Fi network, as far as the reader can join it.
 */
enum class WifiSecurity {
    WPA2,
    WPA2_EAP,
    UNSUPPORTED,
}
