/*
 * Converts an OfflineCardPresentDetails to and from JSON, mapping eight keys to its properties,
 * with the JSON key "receipt" feeding the receiptDetails property. fromJson collects values into
 * locals and clears one bit of mask0 per key seen, bits 0 through 7 in the order of the options
 * list. If every key appeared, the primary constructor is called. Otherwise the cached reflective
 * default-argument constructor receives the mask, so Kotlin supplies defaults for the properties
 * whose bits stay set. toJson writes all eight keys in the same order.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OfflineCardPresentDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OfflineCardPresentDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "brand",
      "expMonth",
      "expYear",
      "last4",
      "readMethod",
      "cardholderName",
      "receipt",
      "preferredLocales")

  /**
   * This adapter is shared by brand, last4, readMethod and cardholderName, and it accepts a JSON
   * null for each.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brand")

  /**
   * This non-null Int adapter serves both expiry fields, so a JSON null for either is rejected
   * with unexpectedNull.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "expMonth")

  private val nullableReceiptDetailsAdapter: JsonAdapter<ReceiptDetails?> =
      moshi.adapter(ReceiptDetails::class.java, emptySet(), "receiptDetails")

  /**
   * This adapter is built for the parameterized List<String> type, and a JSON null for
   * preferredLocales is rejected after it is read.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "preferredLocales")

  /**
   * The constructor is looked up once on the first partial object and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<OfflineCardPresentDetails>? = null

  override fun fromJson(reader: JsonReader): OfflineCardPresentDetails {
    var brand: String? = null
    // These zeros are placeholders only: if an expiry key is absent its bit stays set, and the
    // constructor default replaces the 0.
    var expMonth: Int = 0
    var expYear: Int = 0
    var last4: String? = null
    var readMethod: String? = null
    var cardholderName: String? = null
    var receiptDetails: ReceiptDetails? = null
    var preferredLocales: List<String>? = null
    // Bit n is cleared when options index n is read; a duplicate key overwrites the earlier value
    // and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          brand = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          expMonth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expMonth", "expMonth",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          expYear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expYear", "expYear",
              reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          last4 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          readMethod = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          cardholderName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          receiptDetails = nullableReceiptDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          preferredLocales = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("preferredLocales", "preferredLocales", reader)
          mask0 = mask0 and 128.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only when the low eight bits are all clear. For example, JSON without "receipt"
    // leaves bit 64 set, so mask0 is 0xffffff40 and the else branch lets the default apply to
    // receiptDetails.
    if (mask0 == 0xffffff00.toInt()) {
      // The cast holds here because reaching this branch means key 7 was read and passed its null
      // check.
      @Suppress("UNCHECKED_CAST")
      return OfflineCardPresentDetails(
          brand = brand,
          expMonth = expMonth,
          expYear = expYear,
          last4 = last4,
          readMethod = readMethod,
          cardholderName = cardholderName,
          receiptDetails = receiptDetails,
          preferredLocales = preferredLocales as List<String>
      )
    } else {
      // The parameters mirror the eight properties in declaration order, with Integer.TYPE for the
      // Int fields, followed by the mask and the marker.
      val localConstructor = this.constructorRef ?:
          OfflineCardPresentDetails::class.java.getDeclaredConstructor(String::class.java,
              Integer.TYPE, Integer.TYPE, String::class.java, String::class.java, String::class.java,
              ReceiptDetails::class.java, List::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          brand,
          expMonth,
          expYear,
          last4,
          readMethod,
          cardholderName,
          receiptDetails,
          preferredLocales,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OfflineCardPresentDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value.brand)
    writer.name("expMonth")
    intAdapter.toJson(writer, value.expMonth)
    writer.name("expYear")
    intAdapter.toJson(writer, value.expYear)
    writer.name("last4")
    nullableStringAdapter.toJson(writer, value.last4)
    writer.name("readMethod")
    nullableStringAdapter.toJson(writer, value.readMethod)
    writer.name("cardholderName")
    nullableStringAdapter.toJson(writer, value.cardholderName)
    // The receiptDetails property is written under "receipt", so fromJson reads it back through
    // options index 6.
    writer.name("receipt")
    nullableReceiptDetailsAdapter.toJson(writer, value.receiptDetails)
    writer.name("preferredLocales")
    listOfStringAdapter.toJson(writer, value.preferredLocales)
    writer.endObject()
  }

  override fun toString(): String = (
      StringBuilder(47).append("GeneratedJsonAdapter(").append("OfflineCardPresentDetails")
          .append(')').toString())
}
