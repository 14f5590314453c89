/*
 * Converts a NextAction to and from a JSON object with the keys "type" and
 * "wechatPayDisplayQrCode", passing each value to an adapter taken from the Moshi instance.
 * fromJson reads keys in any order into locals and records in a bit mask whether the property with
 * a default was seen. It then calls the constructor directly, or, when a key was absent, calls a
 * reflective constructor that takes the mask so defaults fill the gaps. toJson writes both keys in
 * a fixed order.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NextActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NextAction>() {
    /**
     * The position in this list is what selectName returns: 0 for type, 1 for
     * wechatPayDisplayQrCode, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "wechatPayDisplayQrCode"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val nullableWechatPayDisplayQrCodeAdapter:
            JsonAdapter<WechatPayDisplayQrCode?> = moshi.adapter(WechatPayDisplayQrCode::class.java,
            emptySet(), "wechatPayDisplayQrCode")

    /**
     * The reflective default-argument constructor is looked up on first need and cached;
     * concurrent first calls may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<NextAction>? = null

    override fun fromJson(reader: JsonReader): NextAction {
        var type: String? = null
        var wechatPayDisplayQrCode: WechatPayDisplayQrCode? = null
        // All bits start set, and clearing bit 1 (0x2) marks wechatPayDisplayQrCode as supplied;
        // type has no bit because it has no default and must be present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // An explicit JSON null for type fails here, while an absent key fails later
                    // with missingProperty once the object is closed.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    wechatPayDisplayQrCode = nullableWechatPayDisplayQrCodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This matches only when bit 1 was cleared, so every argument is known; for example
        // {"type":"x"} leaves mask0 at -1 and takes the reflective path instead.
        if (mask0 == 0xfffffffd.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return NextAction(
                    type = type ?: throw Util.missingProperty("type", "type", reader),
            wechatPayDisplayQrCode = wechatPayDisplayQrCode
            )
        } else {
            // The parameter list is the two properties followed by the Int mask and the marker
            // type that Kotlin's default-argument constructors take.
            val localConstructor = this.constructorRef ?:
                    NextAction::class.java.getDeclaredConstructor(String::class.java,
                            WechatPayDisplayQrCode::class.java,
                            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                    type ?: throw Util.missingProperty("type", "type", reader),
            wechatPayDisplayQrCode,
            mask0,
            null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NextAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("wechatPayDisplayQrCode")
        nullableWechatPayDisplayQrCodeAdapter.toJson(writer, value.wechatPayDisplayQrCode)
        writer.endObject()
    }

    override fun toString(): String = (
            StringBuilder(32).append("GeneratedJsonAdapter(").append("NextAction")
                    .append(')').toString())
}
