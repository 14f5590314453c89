/*
 * Builds SDK models from protos: a Reader from a discovered reader, and the PaymentMethodData that
 * collection callbacks deliver.
 */
package com.stripe.stripeterminal.internal.common.makers

import com.stripe.proto.api.sdk.DiscoveredReader
import com.stripe.proto.model.rest.PaymentIntent
import com.stripe.proto.model.sdk.PaymentMethod
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.internal.models.PaymentMethodData

object ReaderMaker {
    /** A reader without a serial number can't be addressed, so it gives null. */
    fun fromDiscoveredReader(discoveredReader: DiscoveredReader): Reader? =
        discoveredReader.serial_number.takeIf { it.isNotEmpty() }?.let {
            // For example, serial "A1" with an empty label gives Reader("A1", device_type, null),
            // while a non-empty label is kept as it is.
            Reader(it, discoveredReader.device_type, discoveredReader.label.ifEmpty { null })
        }
}

object PaymentMethodDataMaker {
    /**
     * Pairs the collected method with its intent, which may be null.
     */
    fun newIpData(paymentMethod: PaymentMethod, paymentIntent: PaymentIntent?): PaymentMethodData =
        PaymentMethodData(ipPaymentMethod = paymentMethod, paymentIntent = paymentIntent)
}
