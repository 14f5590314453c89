/*
 * Checks that AndroidConnectivityRepository's status flow follows the default network callback it
 * registers with ConnectivityManager. Robolectric's shadow fires onAvailable and onLost by hand,
 * and the test expects the starting, available and lost states in that order.
 */
package com.stripe.core.connectivity

import android.net.ConnectivityManager
import android.os.Looper
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AndroidConnectivityRepositoryTest {
    @Test
    fun statusFollowsTheDefaultNetwork() = runBlocking {
        // Limits the test to ten seconds, so a flow that never emits three values fails instead of
        // hanging.
        withTimeout(10_000) {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val repository = AndroidConnectivityRepository(context)
        val seen = mutableListOf<ConnectivityStatus>()

        val job = launch { repository.generalConnectivityStatusFlow.take(3).toList(seen) }
        // The yields and the looper idle let the collector start and register its callback before
        // the lookup below. single() fails if no callback, or more than one, is registered.
        repeat(10) { yield() }
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric's default network has no internet capability, so it starts unavailable.
        val callback = shadowOf(manager).networkCallbacks.single()
        callback.onAvailable(manager.activeNetwork!!)
        callback.onLost(manager.activeNetwork!!)
        job.join()

        assertEquals(listOf(ConnectivityStatus.UNAVAILABLE, ConnectivityStatus.AVAILABLE, ConnectivityStatus.UNAVAILABLE), seen)
        }
    }
}
