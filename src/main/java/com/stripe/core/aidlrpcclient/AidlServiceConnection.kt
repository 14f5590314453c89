package com.stripe.core.aidlrpcclient

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.stripe.core.aidlrpc.AidlRpc

/**
 * Holds the binder of the bound RPC service and reports its loss to the listener.
 */
class AidlServiceConnection(private val listener: AidlConnectionListener, val name: String) : ServiceConnection {
    @Volatile
    var service: AidlRpc? = null
        private set

    override fun onServiceConnected(componentName: ComponentName?, binder: IBinder?) {
        service = AidlRpc.Stub.asInterface(binder)
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
        service = null
        listener.onDisconnect(true)
    }

    fun onUnbind() {
        service = null
        listener.onDisconnect(false)
    }
}
