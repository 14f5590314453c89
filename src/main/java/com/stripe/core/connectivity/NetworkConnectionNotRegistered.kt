/*
 * Connection event for the not-registered case, holding only its onConsumed callback.
 */
package com.stripe.core.connectivity

data class NetworkConnectionNotRegistered(override val onConsumed: () -> Unit) :
    NetworkConnectionEvent
