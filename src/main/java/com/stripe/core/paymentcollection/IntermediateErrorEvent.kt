package com.stripe.core.paymentcollection

import com.stripe.jvmcore.hardware.emv.IntermediateTransactionError

/**
 * The user has experienced an intermediate error during the transaction.
 */
data class IntermediateErrorEvent(
    val error: IntermediateTransactionError,
) : HardwareListenerEvent()
