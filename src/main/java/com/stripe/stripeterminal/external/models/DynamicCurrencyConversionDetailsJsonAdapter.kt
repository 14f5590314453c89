/*
 * Converts DynamicCurrencyConversionDetails to and from a JSON object with Moshi, using one child
 * adapter per value type. fromJson walks the object's keys in any order, matches each against
 * options by index, keeps each value in a local nullable variable and builds the object only after
 * the whole JSON object has been read. status and fxAsOf are required and may not be null, while
 * the other six values may be absent or null. toJson always writes all eight keys in one fixed
 * order.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DynamicCurrencyConversionDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DynamicCurrencyConversionDetails>() {
  /**
   * selectName returns a key's position in this list, so this order must match the when branches
   * in fromJson; for example "fxAsOf" is index 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "originalAmount",
      "transactionFxRate", "transactionMarkupPercent", "cardholderRate", "referenceFxRate",
      "referenceMarkupPercent", "fxAsOf")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "originalAmount")

  /**
   * This boxed Float adapter serves all five optional rate and percent fields, not only the one
   * named in the lookup.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "transactionFxRate")

  /**
   * Float::class.java is the primitive float type, so unlike nullableFloatAdapter this adapter is
   * used only for a value that may not be null.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "fxAsOf")

  public override fun fromJson(reader: JsonReader): DynamicCurrencyConversionDetails {
    var status: String? = null
    var originalAmount: Long? = null
    var transactionFxRate: Float? = null
    var transactionMarkupPercent: Float? = null
    var cardholderRate: Float? = null
    var referenceFxRate: Float? = null
    var referenceMarkupPercent: Float? = null
    var fxAsOf: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for status fails here with unexpectedNull, while a missing status
        // key is caught later by missingProperty.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        // For optional keys, null and absent both leave the variable null, and a repeated key
        // overwrites the earlier value, so {"originalAmount":5,"originalAmount":7} yields 7.
        1 -> originalAmount = nullableLongAdapter.fromJson(reader)
        2 -> transactionFxRate = nullableFloatAdapter.fromJson(reader)
        3 -> transactionMarkupPercent = nullableFloatAdapter.fromJson(reader)
        4 -> cardholderRate = nullableFloatAdapter.fromJson(reader)
        5 -> referenceFxRate = nullableFloatAdapter.fromJson(reader)
        6 -> referenceMarkupPercent = nullableFloatAdapter.fromJson(reader)
        7 -> fxAsOf = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fxAsOf", "fxAsOf",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, so the loop resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked only here, after the whole object has been consumed, so an
    // object with no status key throws missingProperty instead of building a partial result.
    return DynamicCurrencyConversionDetails(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        originalAmount = originalAmount,
        transactionFxRate = transactionFxRate,
        transactionMarkupPercent = transactionMarkupPercent,
        cardholderRate = cardholderRate,
        referenceFxRate = referenceFxRate,
        referenceMarkupPercent = referenceMarkupPercent,
        fxAsOf = fxAsOf ?: throw Util.missingProperty("fxAsOf", "fxAsOf", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DynamicCurrencyConversionDetails?) {
    if (value_ == null) {
      // Null is refused instead of being written as JSON null, so callers that need null output go
      // through nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("originalAmount")
    nullableLongAdapter.toJson(writer, value_.originalAmount)
    writer.name("transactionFxRate")
    nullableFloatAdapter.toJson(writer, value_.transactionFxRate)
    writer.name("transactionMarkupPercent")
    nullableFloatAdapter.toJson(writer, value_.transactionMarkupPercent)
    writer.name("cardholderRate")
    nullableFloatAdapter.toJson(writer, value_.cardholderRate)
    writer.name("referenceFxRate")
    nullableFloatAdapter.toJson(writer, value_.referenceFxRate)
    writer.name("referenceMarkupPercent")
    nullableFloatAdapter.toJson(writer, value_.referenceMarkupPercent)
    writer.name("fxAsOf")
    floatAdapter.toJson(writer, value_.fxAsOf)
    writer.endObject()
  }

  /**
   * 54 is only the builder's starting capacity, and the result is
   * GeneratedJsonAdapter(DynamicCurrencyConversionDetails).
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("DynamicCurrencyConversionDetails").append(')') }
}
