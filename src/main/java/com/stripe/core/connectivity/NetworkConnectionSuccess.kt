/*
 * Connection event for the success case, holding only its onConsumed callback.
 */
package com.stripe.core.connectivity

data class NetworkConnectionSuccess(override val onConsumed: () -> Unit) : NetworkConnectionEvent
