/*
 * Reports whether the default network is up, as a flow, and its first IPv4 address, using
 * Android's ConnectivityManager. Each collector of the flow registers its own callback. It gets
 * the current status first, then onAvailable and onLost updates. The callback is unregistered when
 * collection ends, and repeated equal statuses are dropped.
 */
package com.stripe.core.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import java.net.Inet4Address
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Connectivity as Android's ConnectivityManager reports it for the default network.
 */
class AndroidConnectivityRepository(context: Context) : ConnectivityRepository {
    /**
     * The !! throws at construction if the system returns no ConnectivityManager.
     */
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(ConnectivityManager::class.java)!!

    override val generalConnectivityStatusFlow: Flow<ConnectivityStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(ConnectivityStatus.AVAILABLE)
            }

            override fun onLost(network: Network) {
                trySend(ConnectivityStatus.UNAVAILABLE)
            }
        }
        // Sent before registering so a collector has a value at once. If the callback then reports
        // the same status, distinctUntilChanged drops it.
        trySend(currentStatus())
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Keeps the flow open until the collector cancels, then unregisters so the callback does
        // not outlive it.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    private fun currentStatus(): ConnectivityStatus {
        // No active network gives UNAVAILABLE. An active network whose capabilities cannot be read
        // gives UNKNOWN rather than either answer.
        val network = connectivityManager.activeNetwork ?: return ConnectivityStatus.UNAVAILABLE
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return ConnectivityStatus.UNKNOWN
        return if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            ConnectivityStatus.AVAILABLE
        } else {
            ConnectivityStatus.UNAVAILABLE
        }
    }

    /**
     * The default network's first IPv4 address, or null without one.
     */
    override fun getIpAddress(): String? =
        connectivityManager.getLinkProperties(connectivityManager.activeNetwork)?.linkAddresses
            ?.map { it.address }
            ?.firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
            ?.hostAddress
}
