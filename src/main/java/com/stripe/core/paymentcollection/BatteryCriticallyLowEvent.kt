/*
 * Hardware listener event signalling a critically low battery, carrying no data.
 */
package com.stripe.core.paymentcollection

data object BatteryCriticallyLowEvent : HardwareListenerEvent()
