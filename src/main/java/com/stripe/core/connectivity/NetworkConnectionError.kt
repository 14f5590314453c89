package com.stripe.core.connectivity

/**
 * Why a network connection could not be made, as shown to the user.
 */
class NetworkConnectionError(val message: String)
