/*
 * User interaction event for a collect-payment-method API error, carrying no data.
 */
package com.stripe.core.paymentcollection

data object CollectPaymentMethodApiErrorEvent : UserInteractionEvent()
