package com.stripe.stripeterminal.handoffclient

import com.stripe.core.aidlrpcclient.AidlConnectionListener
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.internal.common.TerminalStatusManager

/**
 * Listener for the connection to the handoff service
 */
internal class HandoffAidlConnectionListener(
    private val terminalStatusManager: TerminalStatusManager,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : AidlConnectionListener {

    /**
     * Logs how the disconnect occurred and reports unexpected ones
     */
    override fun onDisconnect(unexpected: Boolean) {
        logger.d("onDisconnect", "unexpected" to unexpected)
        if (unexpected) {
            terminalStatusManager.unexpectedDisconnect()
        }
    }
}
