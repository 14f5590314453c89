/*
 * Converts GeneratedFrom to and from a JSON object with Moshi, where all three values are nullable
 * and have constructor defaults. fromJson records in a bit mask which keys were present. If all
 * three keys appeared, it calls the constructor directly. Otherwise it reflectively calls the
 * Kotlin synthetic defaults constructor, so missing values take their declared defaults and not
 * null. That constructor is looked up once and cached in constructorRef for later calls.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GeneratedFromJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeneratedFrom>() {
  private val options: JsonReader.Options = JsonReader.Options.of("charge", "paymentMethodDetails",
      "setupAttempt")

  /**
   * One nullable String adapter reads and writes both charge and setupAttempt.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "charge")

  private val nullablePaymentMethodDetailsAdapter: JsonAdapter<PaymentMethodDetails?> =
      moshi.adapter(PaymentMethodDetails::class.java, emptySet(), "paymentMethodDetails")

  @Volatile
  private var constructorRef: Constructor<GeneratedFrom>? = null

  public override fun fromJson(reader: JsonReader): GeneratedFrom {
    var charge: String? = null
    var paymentMethodDetails: PaymentMethodDetails? = null
    var setupAttempt: String? = null
    // Starts with every bit set, with bit 0 for charge, bit 1 for paymentMethodDetails and bit 2
    // for setupAttempt. Each bit is cleared when its key is read, even if the value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          charge = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          paymentMethodDetails = nullablePaymentMethodDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          setupAttempt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, reached only when all three keys were
    // seen; a repeated key clears the same bit again and changes nothing.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are present, call the constructor directly.
      return GeneratedFrom(
          charge = charge,
          paymentMethodDetails = paymentMethodDetails,
          setupAttempt = setupAttempt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The parameter list must match the synthetic constructor exactly (the three properties,
        // the Int mask and the marker type), or getDeclaredConstructor throws
        // NoSuchMethodException.
        localConstructor = GeneratedFrom::class.java.getDeclaredConstructor(String::class.java,
            PaymentMethodDetails::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // A set bit makes the constructor use that parameter's default. With only charge present,
      // mask0 is 0xfffffffe, so paymentMethodDetails and setupAttempt take their defaults and the
      // nulls passed for them are ignored. The trailing null fills the marker slot.
      return localConstructor.newInstance(
          charge,
          paymentMethodDetails,
          setupAttempt,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GeneratedFrom?) {
    // Null is refused instead of being written, so callers that need null output wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("charge")
    nullableStringAdapter.toJson(writer, value_.charge)
    writer.name("paymentMethodDetails")
    nullablePaymentMethodDetailsAdapter.toJson(writer, value_.paymentMethodDetails)
    writer.name("setupAttempt")
    nullableStringAdapter.toJson(writer, value_.setupAttempt)
    writer.endObject()
  }

  /**
   * 35 is only the builder's starting capacity, and the result is
   * GeneratedJsonAdapter(GeneratedFrom).
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GeneratedFrom").append(')') }
}
