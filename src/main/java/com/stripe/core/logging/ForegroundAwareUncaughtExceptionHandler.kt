package com.stripe.core.logging

import android.os.DeadObjectException

/**
 * Handles an uncaught exception, knowing whether the app was in the foreground.
 */
interface ForegroundAwareUncaughtExceptionHandler {
    fun uncaughtException(isForeground: Boolean, thread: Thread, throwable: Throwable)
}

/**
 * Tells crashes that are noise (not worth counting) from the others.
 */
interface NoisyExceptionFilter {
    fun Throwable.isNoisy(): Boolean
}

/**
 * On Android, a crash caused by a remote process that died (DeadObjectException) is noise.
 */
class DefaultNoisyExceptionFilterAndroid : NoisyExceptionFilter {
    override fun Throwable.isNoisy(): Boolean =
        generateSequence(this) { it.cause.takeIf { cause -> cause !== it } }.any { it is DeadObjectException }
}
