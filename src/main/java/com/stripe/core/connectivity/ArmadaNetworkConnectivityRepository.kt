package com.stripe.core.connectivity

import kotlinx.coroutines.flow.Flow

/**
 * Connectivity status exposed as a Flow of booleans, confirmed by a health check.
 */
interface ArmadaNetworkConnectivityRepository {
    /**
     * Stream of networkConnectivity status.
     *
     * This is a more granular check than what's provided by ConnectivityRepository:
     * when general connectivity is reported as available, it is confirmed with a
     * health check request that is retried with backoff until it succeeds.
     */
    val networkConnectivityState: Flow<Boolean>
}
