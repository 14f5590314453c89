package com.stripe.core.accessibility

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import com.stripe.core.accessibility.dagger.AccessibilityServerComponent
import com.stripe.core.aidlrpcserver.AidlRpcServer

/**
 * The AIDL RPC server of the accessibility service, declared in the manifest; clients bind to it.
 */
class AccessibilityRpcServer : AidlRpcServer.Default() {
    override lateinit var component: Component

    override val notificationId = 1
    override val notificationChannel by lazy {
        NotificationChannel("accessibility", "Accessibility", NotificationManager.IMPORTANCE_LOW)
    }
    override val notification: Notification by lazy { Notification.Builder(this, notificationChannel.id).build() }

    override fun beforeCreate() {
        component = AccessibilityServerComponent(this)
    }
}
