/*
 * Sends platform log output to Android's log; every message is written at info level under its
 * given tag, whatever its severity.
 */
package com.stripe.core.stripeterminal.log.dagger

import android.util.Log
import com.stripe.jvmcore.logwriter.PlatformLogWriter
import dagger.Module
import dagger.Provides

@Module
object AndroidLogModule {
    /**
     * Writes to Android's log.
     */
    @Provides
    fun providePlatformLogWriter(): PlatformLogWriter = object : PlatformLogWriter {
        override fun write(tag: String, message: String) {
            Log.i(tag, message)
        }
    }
}
