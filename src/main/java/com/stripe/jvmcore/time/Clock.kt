package com.stripe.jvmcore.time

/**
 * The source of the current time.
 */
fun interface Clock {
    fun currentTimeMillis(): Long
}
