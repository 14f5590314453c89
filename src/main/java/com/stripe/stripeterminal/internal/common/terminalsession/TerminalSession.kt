package com.stripe.stripeterminal.internal.common.terminalsession

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The state of one use of the terminal, from its initialisation on.
 */
@Singleton
class TerminalSession @Inject constructor()
