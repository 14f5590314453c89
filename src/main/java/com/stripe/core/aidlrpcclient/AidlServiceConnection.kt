package com.stripe.core.aidlrpcclient

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import com.stripe.core.aidlrpc.AidlRpc
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Holds the binder of the bound RPC service and reports its loss to the listener.
 */
class AidlServiceConnection(private val listener: AidlConnectionListener, val name: String) : ServiceConnection {
    @Volatile
    var service: AidlRpc? = null
        private set

    @Volatile
    private var connected = CountDownLatch(1)

    override fun onServiceConnected(componentName: ComponentName?, binder: IBinder?) {
        service = AidlRpc.Stub.asInterface(binder)
        connected.countDown()
    }

    /** Binding completes on the main thread, so only other threads wait for it. */
    fun awaitService(): AidlRpc? {
        if (service == null && Looper.myLooper() != Looper.getMainLooper()) {
            connected.await(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        }
        return service
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
        service = null
        // The next caller waits for the new binding; a latch not yet released is still waited on.
        if (connected.count == 0L) connected = CountDownLatch(1)
        listener.onDisconnect(true)
    }

    fun onUnbind() {
        service = null
        connected = CountDownLatch(1)
        listener.onDisconnect(false)
    }

    private companion object {
        const val CONNECT_TIMEOUT_SECONDS = 5L
    }
}
