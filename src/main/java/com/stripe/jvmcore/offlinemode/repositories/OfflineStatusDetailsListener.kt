package com.stripe.jvmcore.offlinemode.repositories

import com.stripe.proto.api.sdk.NetworkStatus
import com.stripe.proto.api.sdk.OfflineStats

/**
 * Receives the reader's offline payment stats and network status.
 */
interface OfflineStatusDetailsListener {
    fun saveStats(offlineStats: OfflineStats?, networkStatus: NetworkStatus)
}
