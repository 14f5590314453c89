/*
 * Converts DynamicCurrencyConversionOptions to and from a JSON object with Moshi. Six of the eight
 * values are required: amount, currency, transactionFxRate, transactionMarkupPercent,
 * cardholderRate and fxAsOf. Only referenceFxRate and referenceMarkupPercent may be null or
 * absent. fromJson gathers values into local variables while it scans the keys in any order, and
 * it checks the required ones after the object ends. toJson always writes all eight keys in the
 * same order as options.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DynamicCurrencyConversionOptionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DynamicCurrencyConversionOptions>() {
  /**
   * The index that selectName returns picks the when branch in fromJson: "amount" is 0 and
   * "referenceMarkupPercent" is 6, so reordering this list changes which branch reads which key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency",
      "transactionFxRate", "transactionMarkupPercent", "cardholderRate", "referenceFxRate",
      "referenceMarkupPercent", "fxAsOf")

  /**
   * This primitive long adapter is used for amount, which may not be null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  /**
   * This primitive Float adapter is shared by all four required Float fields, fxAsOf included.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "transactionFxRate")

  /**
   * This boxed Float adapter is used only for the two optional reference values.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "referenceFxRate")

  public override fun fromJson(reader: JsonReader): DynamicCurrencyConversionOptions {
    var amount: Long? = null
    var currency: String? = null
    var transactionFxRate: Float? = null
    var transactionMarkupPercent: Float? = null
    var cardholderRate: Float? = null
    var referenceFxRate: Float? = null
    var referenceMarkupPercent: Float? = null
    var fxAsOf: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each required key turns an explicit JSON null into an unexpectedNull error the moment it
        // is read, so {"amount":null,"amount":5} fails even though a valid amount follows.
        0 -> amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        2 -> transactionFxRate = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transactionFxRate", "transactionFxRate", reader)
        3 -> transactionMarkupPercent = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transactionMarkupPercent", "transactionMarkupPercent", reader)
        4 -> cardholderRate = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cardholderRate", "cardholderRate", reader)
        // The optional reference values accept null, and a later duplicate key replaces an earlier
        // one.
        5 -> referenceFxRate = nullableFloatAdapter.fromJson(reader)
        6 -> referenceMarkupPercent = nullableFloatAdapter.fromJson(reader)
        7 -> fxAsOf = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fxAsOf", "fxAsOf",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, which leaves the reader at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys are detected here. For example, an object with every key except
    // currency reads through to endObject and then throws missingProperty for currency.
    return DynamicCurrencyConversionOptions(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        transactionFxRate = transactionFxRate ?: throw
            Util.missingProperty("transactionFxRate", "transactionFxRate", reader),
        transactionMarkupPercent = transactionMarkupPercent ?: throw
            Util.missingProperty("transactionMarkupPercent", "transactionMarkupPercent", reader),
        cardholderRate = cardholderRate ?: throw Util.missingProperty("cardholderRate",
            "cardholderRate", reader),
        referenceFxRate = referenceFxRate,
        referenceMarkupPercent = referenceMarkupPercent,
        fxAsOf = fxAsOf ?: throw Util.missingProperty("fxAsOf", "fxAsOf", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DynamicCurrencyConversionOptions?) {
    // Null is refused instead of being written, so callers that need null output wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    longAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("transactionFxRate")
    // Required floats are written directly from non-null properties, and only the two reference
    // values below can carry null.
    floatAdapter.toJson(writer, value_.transactionFxRate)
    writer.name("transactionMarkupPercent")
    floatAdapter.toJson(writer, value_.transactionMarkupPercent)
    writer.name("cardholderRate")
    floatAdapter.toJson(writer, value_.cardholderRate)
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
   * GeneratedJsonAdapter(DynamicCurrencyConversionOptions).
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("DynamicCurrencyConversionOptions").append(')') }
}
