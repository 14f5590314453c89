package com.stripe.core.paymentcollection

import com.stripe.core.hardware.paymentcollection.CollectionCompletedModel

/** The result a payment collection ends with. */
abstract class PaymentCollectionResult

/** An event the reader sends into the payment collection. */
abstract class HardwareListenerEvent

/** An event for the customer's screen. */
abstract class UserInteractionEvent

data class PresentInterstitialEvent(val selectedLanguage: String?) : UserInteractionEvent()

data class CollectionCompleteEvent(val model: CollectionCompletedModel) : UserInteractionEvent()

/** Receives the events the payment-collection states yield. */
fun interface PaymentCollectionEventDelegate {
    fun onEvent(event: UserInteractionEvent)
}

/** Listens to one payment collection. */
fun interface PaymentCollectionListener {
    fun onEvent(event: UserInteractionEvent)
}
