/*
 * Hardware listener event signalling that the device lacks an encryption key.
 */
package com.stripe.core.paymentcollection

data object DeviceMissingEncryptionKeyEvent : HardwareListenerEvent()
