package com.stripe.core.connectivity

import kotlinx.coroutines.flow.Flow

/**
 * The device's own view of its network: whether one is up, and its IP address.
 */
interface ConnectivityRepository {
    val generalConnectivityStatusFlow: Flow<ConnectivityStatus>

    fun getIpAddress(): String?
}

enum class ConnectivityStatus {
    AVAILABLE,
    UNAVAILABLE,
    UNKNOWN,
}
