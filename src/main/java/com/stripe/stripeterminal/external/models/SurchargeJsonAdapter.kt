/*
 * Converts Surcharge to and from a JSON object holding a Long maximumAmount and a String status,
 * both required. fromJson accepts the keys in any order, skips unknown ones, and throws if either
 * value is null or absent; toJson writes both keys in a fixed order.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SurchargeJsonAdapter(moshi: Moshi) : JsonAdapter<Surcharge>() {
    private val options: JsonReader.Options = JsonReader.Options
        .of("maximumAmount", "status")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "maximumAmount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "status")

    override fun fromJson(reader: JsonReader): Surcharge {
        reader.beginObject()
        var maximumAmount: Long? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options, so that key's name and value
                    // are both skipped and extra fields in the JSON are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> maximumAmount = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("maximumAmount", "maximumAmount", reader)
                1 -> status = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // Nulls are already rejected while reading, so a null left here means the key never
        // appeared, which missingProperty reports.
        return Surcharge(
            maximumAmount = maximumAmount ?: throw
            Util.missingProperty("maximumAmount", "maximumAmount", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Surcharge?) {
        // Only non-null values are accepted; wrapping this adapter with nullSafe() lets a JSON
        // null be written instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maximumAmount")
        longAdapter.toJson(writer, value.maximumAmount)

        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Surcharge").append(')')
    }
}
