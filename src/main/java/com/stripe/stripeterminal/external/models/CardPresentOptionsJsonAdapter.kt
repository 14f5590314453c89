/*
 * Converts CardPresentOptions to and from a JSON object with six optional keys. Each key's value
 * is handed to a Moshi adapter that is built once in the constructor. fromJson walks the object's
 * keys, matches each one by its index in the options table and keeps the decoded value in a local
 * variable. Unknown keys are skipped, and absent keys stay null. toJson names all six keys in a
 * fixed order, and the writer's own settings decide whether null values appear.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CardPresentOptionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardPresentOptions>() {
  /**
   * The position of each name here is the index that selectName returns, so it must match the
   * branches in fromJson; for example "routing" is index 2 and fills routing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestExtendedAuthorization",
      "requestIncrementalAuthorizationSupport", "routing", "requestDynamicCurrencyConversion",
      "dynamicCurrencyConversion", "surcharge")

  /**
   * The boxed Boolean type lets the adapter return null, and both boolean keys share this one
   * adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "requestExtendedAuthorization")

  private val nullableCardPresentRoutingOptionsAdapter:
      JsonAdapter<CardPresentRoutingOptions?> =
      moshi.adapter(CardPresentRoutingOptions::class.java, emptySet(), "routing")

  /**
   * requestDynamicCurrencyConversion is read and written as a JSON string, not a boolean.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "requestDynamicCurrencyConversion")

  private val nullableDynamicCurrencyConversionOptionsAdapter:
      JsonAdapter<DynamicCurrencyConversionOptions?> =
      moshi.adapter(DynamicCurrencyConversionOptions::class.java, emptySet(),
      "dynamicCurrencyConversion")

  private val nullableSurchargeAdapter: JsonAdapter<Surcharge?> =
      moshi.adapter(Surcharge::class.java, emptySet(), "surcharge")

  public override fun fromJson(reader: JsonReader): CardPresentOptions {
    reader.beginObject()
    var requestExtendedAuthorization: Boolean? = null
    var requestIncrementalAuthorizationSupport: Boolean? = null
    var routing: CardPresentRoutingOptions? = null
    var requestDynamicCurrencyConversion: String? = null
    var dynamicCurrencyConversion: DynamicCurrencyConversionOptions? = null
    var surcharge: Surcharge? = null
    while (reader.hasNext()) {
      // selectName returns the matched key's index, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        // An explicit JSON null gives the same null result as a missing key.
        0 -> requestExtendedAuthorization = nullableBooleanAdapter.fromJson(reader)
        1 -> requestIncrementalAuthorizationSupport = nullableBooleanAdapter.fromJson(reader)
        2 -> routing = nullableCardPresentRoutingOptionsAdapter.fromJson(reader)
        3 -> requestDynamicCurrencyConversion = nullableStringAdapter.fromJson(reader)
        4 -> dynamicCurrencyConversion =
            nullableDynamicCurrencyConversionOptionsAdapter.fromJson(reader)
        5 -> surcharge = nullableSurchargeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips nested objects and arrays whole, so an unknown key never leaves
          // the reader partway through a value.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, so a caller reading a larger document continues after this
    // object.
    reader.endObject()
    return CardPresentOptions(
        requestExtendedAuthorization = requestExtendedAuthorization,
        requestIncrementalAuthorizationSupport = requestIncrementalAuthorizationSupport,
        routing = routing,
        requestDynamicCurrencyConversion = requestDynamicCurrencyConversion,
        dynamicCurrencyConversion = dynamicCurrencyConversion,
        surcharge = surcharge
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CardPresentOptions?) {
    // A null top-level value is rejected here; callers that must write null wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestExtendedAuthorization")
    nullableBooleanAdapter.toJson(writer, value_.requestExtendedAuthorization)
    writer.name("requestIncrementalAuthorizationSupport")
    nullableBooleanAdapter.toJson(writer, value_.requestIncrementalAuthorizationSupport)
    writer.name("routing")
    nullableCardPresentRoutingOptionsAdapter.toJson(writer, value_.routing)
    writer.name("requestDynamicCurrencyConversion")
    nullableStringAdapter.toJson(writer, value_.requestDynamicCurrencyConversion)
    writer.name("dynamicCurrencyConversion")
    nullableDynamicCurrencyConversionOptionsAdapter.toJson(writer,
        value_.dynamicCurrencyConversion)
    writer.name("surcharge")
    nullableSurchargeAdapter.toJson(writer, value_.surcharge)
    writer.endObject()
  }

  /**
   * The capacity of 40 is the exact length of the resulting string.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CardPresentOptions").append(')')
  }
}
