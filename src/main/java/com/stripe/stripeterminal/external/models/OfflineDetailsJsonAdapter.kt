/*
 * Converts an OfflineDetails to and from JSON, including the nested card-present and amount
 * objects through their own adapters from the Moshi instance. fromJson reads keys into locals and
 * clears a mask0 bit for each property with a default that it sees. storedAt has no such bit
 * because it must be present and non-null. The method then calls the primary constructor if all
 * the defaulted keys arrived, or the cached reflective default-argument constructor if any were
 * missing. toJson writes all five keys in options order.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class OfflineDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OfflineDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "storedAt",
      "cardPresentDetails",
      "amountDetails",
      "requiresUpload")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * This is a non-null Date adapter: a JSON null for storedAt fails with unexpectedNull, while a
   * missing key fails with missingProperty after the object ends.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "storedAt")

  private val nullableOfflineCardPresentDetailsAdapter: JsonAdapter<OfflineCardPresentDetails?> =
      moshi.adapter(OfflineCardPresentDetails::class.java, emptySet(), "cardPresentDetails")

  private val nullableAmountDetailsAdapter: JsonAdapter<AmountDetails?> =
      moshi.adapter(AmountDetails::class.java, emptySet(), "amountDetails")

  /**
   * This is a non-null adapter, so a JSON null for requiresUpload is rejected.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "requiresUpload")

  @Volatile
  private var constructorRef: Constructor<OfflineDetails>? = null

  override fun fromJson(reader: JsonReader): OfflineDetails {
    var id: String? = null
    var storedAt: Date? = null
    var cardPresentDetails: OfflineCardPresentDetails? = null
    var amountDetails: AmountDetails? = null
    // This value is a placeholder that the constructor default replaces when the key is absent,
    // since bit 0x10 then stays set.
    var requiresUpload: Boolean = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        // Bit 0x2 is never cleared, because storedAt is required and its absence is handled by
        // missingProperty rather than by a default.
        1 -> {
          storedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storedAt",
              "storedAt", reader)
        }
        2 -> {
          cardPresentDetails = nullableOfflineCardPresentDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          amountDetails = nullableAmountDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          requiresUpload = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("requiresUpload", "requiresUpload", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe2 is -1 with bits 0x1, 0x4, 0x8 and 0x10 cleared, meaning id, cardPresentDetails,
    // amountDetails and requiresUpload all appeared. For example, JSON with only id and storedAt
    // leaves mask0 at 0xfffffffe, so the else branch runs.
    if (mask0 == 0xffffffe2.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return OfflineDetails(
          id = id,
          storedAt = storedAt ?: throw Util.missingProperty("storedAt", "storedAt", reader),
          cardPresentDetails = cardPresentDetails,
          amountDetails = amountDetails,
          requiresUpload = requiresUpload
      )
    } else {
      // In Kotlin, Boolean::class.java is the primitive boolean class, which matches the
      // constructor's parameter; the Int mask and the marker follow it.
      val localConstructor = this.constructorRef ?:
          OfflineDetails::class.java.getDeclaredConstructor(String::class.java, Date::class.java,
              OfflineCardPresentDetails::class.java, AmountDetails::class.java, Boolean::class.java,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          storedAt ?: throw Util.missingProperty("storedAt", "storedAt", reader),
          cardPresentDetails,
          amountDetails,
          requiresUpload,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OfflineDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("storedAt")
    dateAdapter.toJson(writer, value.storedAt)
    writer.name("cardPresentDetails")
    nullableOfflineCardPresentDetailsAdapter.toJson(writer, value.cardPresentDetails)
    writer.name("amountDetails")
    nullableAmountDetailsAdapter.toJson(writer, value.amountDetails)
    writer.name("requiresUpload")
    booleanAdapter.toJson(writer, value.requiresUpload)
    writer.endObject()
  }

  override fun toString(): String = (
      StringBuilder(36).append("GeneratedJsonAdapter(").append("OfflineDetails").append(')')
          .toString())
}
