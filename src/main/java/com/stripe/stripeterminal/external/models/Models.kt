/*
 * Plain data classes and enums for readers, reader settings, payment and setup intents, refunds
 * and their parameters, plus the create and connection configurations. None of them carries a
 * Moshi annotation.
 */
package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.internal.models.PaymentMethodData

/**
 * cause defaults to null, so a message alone is enough to build one.
 */
class ConnectionTokenException(message: String, cause: Throwable? = null) : Exception(message, cause)

enum class OfflineBehavior { REQUIRE_ONLINE, PREFER_ONLINE, FORCE_OFFLINE }

enum class NetworkStatus { UNKNOWN, OFFLINE, ONLINE }

enum class PaymentMethodType { CARD_PRESENT, INTERAC_PRESENT, WECHAT_PAY }

enum class ReaderEvent { CARD_INSERTED, CARD_REMOVED }

enum class PaymentIntentStatus { REQUIRES_PAYMENT_METHOD, REQUIRES_CONFIRMATION, REQUIRES_CAPTURE, PROCESSING, CANCELED, SUCCEEDED }

enum class RoutingPriority { DOMESTIC, INTERNATIONAL }

/** A reader found by discovery. */
data class Reader(val serialNumber: String, val deviceType: String, val label: String?)

data class ReaderSettings(val textToSpeechEnabled: Boolean)

data class ReaderSettingsParameters(val textToSpeechEnabled: Boolean)


/**
 * paymentMethodData is the only var, so it can be set after construction. The other fields change
 * only through copy(). id and status may be null.
 */
data class PaymentIntent(
    val id: String?,
    val amount: Long,
    val currency: String,
    val status: PaymentIntentStatus?,
    var paymentMethodData: PaymentMethodData? = null,
    val offlineDetails: OfflineDetails? = null,
)

data class SetupIntent(
    val id: String,
    val status: String,
    val paymentMethodId: String? = null,
    val offlineDetails: SetupIntentOfflineDetails? = null,
)

data class Refund(val id: String, val amount: Long, val currency: String, val status: String, val chargeId: String?)

data class PaymentIntentParameters(val amount: Long, val currency: String, val description: String? = null)

data class SetupIntentParameters(val customer: String? = null, val description: String? = null)

class SetupIntentCancellationParameters

/**
 * chargeId and paymentIntentId are both nullable, and nothing in the class requires either one.
 */
data class RefundParameters(val chargeId: String?, val paymentIntentId: String?, val amount: Long, val currency: String)

/**
 * Built without arguments, it asks for REQUIRE_ONLINE.
 */
data class CreateConfiguration(val offlineBehavior: OfflineBehavior = OfflineBehavior.REQUIRE_ONLINE)

class Cart

/**
 * Each nested subclass passes failIfInUse, which defaults to false, up to the base class. Only the
 * embedded configuration adds a field, shouldActivateWithExpandedLocation, and that field has no
 * default.
 */
sealed class ConnectionConfiguration(val failIfInUse: Boolean) {
    class EmbeddedConnectionConfiguration(val shouldActivateWithExpandedLocation: Boolean, failIfInUse: Boolean = false) :
        ConnectionConfiguration(failIfInUse)
    class HandoffConnectionConfiguration(failIfInUse: Boolean = false) : ConnectionConfiguration(failIfInUse)
    class BluetoothConnectionConfiguration(failIfInUse: Boolean = false) : ConnectionConfiguration(failIfInUse)
    class InternetConnectionConfiguration(failIfInUse: Boolean = false) : ConnectionConfiguration(failIfInUse)
    class LocalMobileConnectionConfiguration(failIfInUse: Boolean = false) : ConnectionConfiguration(failIfInUse)
    class UsbConnectionConfiguration(failIfInUse: Boolean = false) : ConnectionConfiguration(failIfInUse)
}
