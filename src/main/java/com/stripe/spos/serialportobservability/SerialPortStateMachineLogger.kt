/*
 * Logs serial port events at INFO level.
 */
package com.stripe.spos.serialportobservability

import com.stripe.jvmcore.logging.terminal.log.LoggerFactory

/** Logs what happens on the reader's serial port. */
open class SerialPortStateMachineLogger(loggerFactory: LoggerFactory) {
    /**
     * The logger comes from the factory, so a LoggerFactory subclass decides where these lines go.
     */
    private val logger = loggerFactory.create(SerialPortStateMachineLogger::class.java)

    /**
     * The reboot outcome and reason are logged as success= and reason= details.
     */
    open fun onFirmwareAttemptedToReboot(isSuccess: Boolean, reason: String) =
        logger.i("firmware attempted to reboot", "success" to isSuccess, "reason" to reason)
}
