/*
 * User interaction event asking to display the carried recoverable error model.
 */
package com.stripe.core.paymentcollection

import com.stripe.core.hardware.paymentcollection.RecoverableErrorModel

data class DisplayRecoverableErrorEvent(
    val model: RecoverableErrorModel
) : UserInteractionEvent()
