/*
 * Converts CollectedData to and from a JSON object with a required string id and non-null created
 * and livemode values. While reading, a bitmask records whether created and livemode appeared.
 * When both did, the plain constructor is used. Otherwise a reflective constructor that takes the
 * mask is looked up once and cached, so the class's own default values fill in the missing fields.
 * A missing id throws missingProperty, and an explicit null for any key throws unexpectedNull.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CollectedDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CollectedData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created", "livemode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "created")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "livemode")

  /**
   * Volatile makes a constructor cached by one thread visible to others; if two threads race, the
   * only cost is a repeated lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CollectedData>? = null

  public override fun fromJson(reader: JsonReader): CollectedData {
    var id: String? = null
    var created: Long = 0L
    var livemode: Boolean = false
    reader.beginObject()
    // All bits start set, and a set bit asks the constructor for a default; bit 2 stands for
    // created and bit 4 for livemode.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // id has no mask bit, because it cannot be defaulted, so a null here fails at once.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          created = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created",
              reader)
          // Clearing bit 2 marks created as supplied; for example, -1 becomes -3.
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          livemode = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("livemode", "livemode", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -7 means both bits were cleared (-1 with 2 and 4 removed); if only created was present, the
    // mask is -3 and the defaults path runs, so livemode takes its default.
    if (mask0 == -7) {
      return CollectedData(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          created = created,
          livemode = livemode
      )
    }
    // Some defaults were used: call the synthetic defaults constructor with the presence mask.
    val localConstructor: Constructor<CollectedData> = this.constructorRef ?: CollectedData::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the constructor which arguments to replace with defaults, and the trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        created,
        livemode,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CollectedData?) {
    // A null value throws; wrap with nullSafe to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("created")
    longAdapter.toJson(writer, value_.created)
    writer.name("livemode")
    booleanAdapter.toJson(writer, value_.livemode)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CollectedData").append(')')
  }
}
