package com.stripe.jvmcore.logwriter

/**
 * Writes a line of log under a tag.
 */
interface LogWriter {
    fun write(tag: String, message: String)
}

/**
 * The log writer of the platform the code runs on.
 */
interface PlatformLogWriter : LogWriter
