/*
 * Classifies a WifiConfiguration's security: a non-empty pre-shared key means WPA2; otherwise
 * WPA_EAP or IEEE8021X key management means WPA2_EAP, and anything else is UNSUPPORTED.
 */
package com.stripe.core.connectivity

import android.net.wifi.WifiConfiguration

val WifiConfiguration.wifiSecurity: WifiSecurity
    get() =
        if (!preSharedKey.isNullOrEmpty()) {
            WifiSecurity.WPA2
        } else {
            when {
                isWpa2Eap -> WifiSecurity.WPA2_EAP
                else -> WifiSecurity.UNSUPPORTED
            }
        }

/**
 * True when either key-management bit is set in allowedKeyManagement.
 */
val WifiConfiguration.isWpa2Eap: Boolean
    get() =
        setOf(
            WifiConfiguration.KeyMgmt.WPA_EAP,
            WifiConfiguration.KeyMgmt.IEEE8021X,
        ).any { keyMgmt ->
            allowedKeyManagement.get(keyMgmt)
        }
