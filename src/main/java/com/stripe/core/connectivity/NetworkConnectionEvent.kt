/*
 * Common contract for connection events, each exposing a no-argument onConsumed callback.
 */
package com.stripe.core.connectivity

interface NetworkConnectionEvent {
    val onConsumed: () -> Unit
}
