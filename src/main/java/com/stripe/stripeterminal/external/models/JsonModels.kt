/*
 * Data classes for the API's JSON shapes. Each is annotated so that Moshi's code generator builds
 * its adapter. Fields that are nullable or have defaults may be missing from the JSON, but a
 * missing non-null field with no default fails parsing.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

// The models that the checked-in Moshi adapters read and write.

@JsonClass(generateAdapter = true)
data class CardPresentOptions(
    val requestExtendedAuthorization: Boolean?,
    val requestIncrementalAuthorizationSupport: Boolean?,
    val routing: CardPresentRoutingOptions?,
    val requestDynamicCurrencyConversion: String?,
    val dynamicCurrencyConversion: DynamicCurrencyConversionOptions?,
    val surcharge: Surcharge?,
)

@JsonClass(generateAdapter = true)
data class CardPresentRoutingOptions(val requestedPriority: RoutingPriority?, val computedPriority: List<RoutingPriority>?)

/**
 * Unlike DynamicCurrencyConversionDetails, amount, currency, fxAsOf and three of the rates are
 * required here. Only the two reference values may be null.
 */
@JsonClass(generateAdapter = true)
data class DynamicCurrencyConversionOptions(
    val amount: Long,
    val currency: String,
    val transactionFxRate: Float,
    val transactionMarkupPercent: Float,
    val cardholderRate: Float,
    val referenceFxRate: Float?,
    val referenceMarkupPercent: Float?,
    val fxAsOf: Float,
)

@JsonClass(generateAdapter = true)
data class Surcharge(val maximumAmount: Long, val status: String)

@JsonClass(generateAdapter = true)
data class CollectedData(val id: String, val created: Long = 0, val livemode: Boolean = false)

/**
 * Only status and fxAsOf must be present. The original amount and every rate are nullable.
 */
@JsonClass(generateAdapter = true)
data class DynamicCurrencyConversionDetails(
    val status: String,
    val originalAmount: Long?,
    val transactionFxRate: Float?,
    val transactionMarkupPercent: Float?,
    val cardholderRate: Float?,
    val referenceFxRate: Float?,
    val referenceMarkupPercent: Float?,
    val fxAsOf: Float,
)

/**
 * All three fields default to null, so any of them may be missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class GeneratedFrom(
    val charge: String? = null,
    val paymentMethodDetails: PaymentMethodDetails? = null,
    val setupAttempt: String? = null,
)

/**
 * type is required, while wechatPayDisplayQrCode may be absent.
 */
@JsonClass(generateAdapter = true)
data class NextAction(val type: String, val wechatPayDisplayQrCode: WechatPayDisplayQrCode? = null)

@JsonClass(generateAdapter = true)
data class WechatPayDisplayQrCode(
    val data: String,
    val hostedInstructionsUrl: String,
    val imageDataUrl: String,
    val imageUrlPng: String,
    val imageUrlSvg: String,
)

/**
 * Every field has a default, so an empty JSON object parses, with expMonth and expYear reading 0.
 * The JSON key for receiptDetails is receipt.
 */
@JsonClass(generateAdapter = true)
data class OfflineCardPresentDetails(
    val brand: String? = null,
    val expMonth: Int = 0,
    val expYear: Int = 0,
    val last4: String? = null,
    val readMethod: String? = null,
    val cardholderName: String? = null,
    @Json(name = "receipt") val receiptDetails: ReceiptDetails? = null,
    val preferredLocales: List<String> = emptyList(),
)

/**
 * storedAt is the only field without a default, so JSON lacking it fails to parse.
 */
@JsonClass(generateAdapter = true)
data class OfflineDetails(
    val id: String? = null,
    val storedAt: Date,
    val cardPresentDetails: OfflineCardPresentDetails? = null,
    val amountDetails: AmountDetails? = null,
    val requiresUpload: Boolean = false,
)

/**
 * Same shape as OfflineDetails, minus amountDetails.
 */
@JsonClass(generateAdapter = true)
data class SetupIntentOfflineDetails(
    val id: String? = null,
    val storedAt: Date,
    val cardPresentDetails: OfflineCardPresentDetails? = null,
    val requiresUpload: Boolean = false,
)

@JsonClass(generateAdapter = true)
data class Wallet(val type: String)
