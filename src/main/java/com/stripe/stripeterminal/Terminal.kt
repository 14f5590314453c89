package com.stripe.stripeterminal

import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSession

/**
 * The entry point of the terminal SDK, working in its session.
 */
class Terminal(val terminalSession: TerminalSession)
