/*
 * Payment collection result reporting that the battery is critically low.
 */
package com.stripe.core.paymentcollection

data object BatteryCriticallyLow : PaymentCollectionResult()
