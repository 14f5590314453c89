/*
 * Android bound service that takes byte-array RPC requests and update-listener registrations over
 * AIDL and forwards each one, with the caller's package name, to the component's raw message
 * handler. Subclasses supply the component, the notification details and a beforeCreate hook. The
 * handler, notification manager and logger are read from the component lazily, on first use.
 * Callers launch the service through the start extension, which uses startForegroundService for
 * Foreground subclasses and startService for all others.
 */
package com.stripe.core.aidlrpcserver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import com.stripe.core.aidlrpc.AidlRpc
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult

/**
 * The private constructor means only the nested Default and Foreground classes can extend it
 * directly, so every concrete server must pick one of the two start modes.
 */
abstract class AidlRpcServer private constructor() : Service() {
    abstract fun beforeCreate()
    abstract val component: Component

    protected val notificationManager by lazy { component.notificationManager }
    protected val aidlRpcRawMessageHandler by lazy { component.aidlRpcRawMessageHandler }
    protected val logger by lazy { component.logger }

    protected abstract val notificationId: Int
    protected abstract val notificationChannel: NotificationChannel
    protected abstract val notification: Notification

    /**
     * Each call runs inside withIdentityPreserved. The handler therefore gets the caller's package
     * name, which may be null, while running under this process's own binder identity.
     */
    private val binder = object : AidlRpc.Stub() {
        override fun makeRequest(request: ByteArray, listener: AidlRpcListener) {
            AidlRpcUtils.withIdentityPreserved(this@AidlRpcServer) { callingPackageName ->
                aidlRpcRawMessageHandler.makeRequest(callingPackageName, request, listener)
            }
        }

        override fun setUpdateListener(service: String, updateListener: AidlRpcUpdateListener) {
            AidlRpcUtils.withIdentityPreserved(this@AidlRpcServer) { callingPackageName ->
                aidlRpcRawMessageHandler.setUpdateListener(
                    callingPackageName = callingPackageName,
                    service = service,
                    updateListener = updateListener
                )
            }
        }

        override fun clearUpdateListener(service: String) {
            AidlRpcUtils.withIdentityPreserved(this@AidlRpcServer) { callingPackageName ->
                aidlRpcRawMessageHandler.clearUpdateListener(
                    callingPackageName = callingPackageName,
                    service = service
                )
            }
        }
    }

    final override fun onBind(intent: Intent?): IBinder {
        logger.d("onBind")
        return binder
    }

    final override fun onCreate() {
        // This runs before the logger is first read on the next line, and that read is also the
        // first lazy access to component.
        beforeCreate()
        logger.d("onCreate")
        super.onCreate()
    }

    final override fun onDestroy() {
        logger.d("onDestroy")
        super.onDestroy()
    }

    abstract class Default : AidlRpcServer() {
        final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
            return super.onStartCommand(intent, flags, startId)
        }
    }

    abstract class Foreground : AidlRpcServer() {
        final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
            logger.d("onStartCommand")
            // The channel is created before startForeground so the notification has a channel to
            // post to. START_STICKY asks the system to recreate the service after it is killed.
            notificationManager.createNotificationChannel(notificationChannel)
            startForeground(notificationId, notification)
            return START_STICKY
        }
    }

    companion object {
        inline fun <reified S : AidlRpcServer> Context.start() {
            val intent = Intent(this, S::class.java)
            val inheritsFromForeground =
                Foreground::class.java.isAssignableFrom(S::class.java)

            // isAssignableFrom checks the reified type, so a class derived from Foreground at any
            // depth takes the foreground path. That path relies on Foreground.onStartCommand
            // calling startForeground.
            if (inheritsFromForeground) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
    }

    interface Component {
        val aidlRpcRawMessageHandler: AidlRpcRawMessageHandler
        val notificationManager: NotificationManager
        val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
    }
}
