package com.stripe.core.paymentcollection.manualentry

import com.stripe.jvmcore.logging.terminal.log.Log

/**
 * File-private logger named after ManualEntryState for entries from this file.
 */
private val LOGGER = Log.getLogger(ManualEntryState::class.java)
