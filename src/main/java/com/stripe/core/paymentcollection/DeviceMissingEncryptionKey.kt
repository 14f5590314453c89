/*
 * Payment collection result reporting that the device lacks an encryption key.
 */
package com.stripe.core.paymentcollection

data object DeviceMissingEncryptionKey : PaymentCollectionResult()
