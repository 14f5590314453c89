package com.stripe.jvmcore.transaction

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps track of the charge attempts of the transactions.
 */
@Singleton
class ChargeAttemptManager @Inject constructor()
