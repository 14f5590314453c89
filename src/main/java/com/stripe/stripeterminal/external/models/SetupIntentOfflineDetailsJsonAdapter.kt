/*
 * Converts SetupIntentOfflineDetails to and from a JSON object with the keys id, storedAt,
 * cardPresentDetails and requiresUpload, handing each value to an adapter taken from the given
 * Moshi instance. fromJson accepts the keys in any order and records in a bit mask which
 * defaultable keys it saw. It then builds the object through the plain constructor or through a
 * reflectively found constructor that receives the mask. toJson writes all four keys in a fixed
 * order, including a null id or cardPresentDetails.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

@Suppress("unused")
class SetupIntentOfflineDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<SetupIntentOfflineDetails>() {
    /**
     * The order here sets the indexes that selectName returns in fromJson: 0 id, 1 storedAt, 2
     * cardPresentDetails, 3 requiresUpload.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "storedAt", "cardPresentDetails", "requiresUpload")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "storedAt")

    private val nullableOfflineCardPresentDetailsAdapter:
            JsonAdapter<OfflineCardPresentDetails?> =
        moshi.adapter(OfflineCardPresentDetails::class.java, emptySet(), "cardPresentDetails")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "requiresUpload")

    /**
     * Caches the reflective constructor lookup; volatile makes a value stored by one thread
     * visible to others, and concurrent first calls may each repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SetupIntentOfflineDetails>? = null

    override fun fromJson(reader: JsonReader): SetupIntentOfflineDetails {
        var requiresUpload: Boolean = false
        reader.beginObject()
        // Each defaulted parameter read from the JSON clears its bit.
        var mask0 = -1
        var id: String? = null
        var storedAt: Date? = null
        var cardPresentDetails: OfflineCardPresentDetails? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }
                // A JSON null for storedAt fails here, while an absent storedAt key fails later
                // with missingProperty.
                1 -> storedAt = dateAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("storedAt", "storedAt", reader)
                2 -> {
                    cardPresentDetails = nullableOfflineCardPresentDetailsAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    requiresUpload = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("requiresUpload", "requiresUpload", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()

        // -14 is -1 with bits 0, 2 and 3 cleared (1 + 4 + 8 = 13), so id, cardPresentDetails and
        // requiresUpload were all present and the plain constructor can take every value.
        return if (mask0 == -14) {

            SetupIntentOfflineDetails(
                id = id,
                storedAt = storedAt ?: throw Util.missingProperty("storedAt",
                    "storedAt", reader),
                cardPresentDetails = cardPresentDetails,
                requiresUpload = requiresUpload
            )
        } else {

            // Otherwise the Kotlin defaults constructor is used. For example, JSON with only
            // storedAt and requiresUpload leaves mask0 = -9, with bits 0 and 2 still set, so id
            // and cardPresentDetails take their declared defaults and the nulls passed for them
            // are ignored.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SetupIntentOfflineDetails> =
                this.constructorRef ?: SetupIntentOfflineDetails::class.java.getDeclaredConstructor(String::class.java,
                    Date::class.java, OfflineCardPresentDetails::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                storedAt ?: throw Util.missingProperty("storedAt", "storedAt", reader),
                cardPresentDetails,
                requiresUpload,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SetupIntentOfflineDetails?) {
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

        writer.name("requiresUpload")
        booleanAdapter.toJson(writer, value.requiresUpload)

        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SetupIntentOfflineDetails").append(')')
    }
}
