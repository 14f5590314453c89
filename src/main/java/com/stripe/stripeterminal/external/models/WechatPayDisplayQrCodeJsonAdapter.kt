/*
 * Converts WechatPayDisplayQrCode to and from a JSON object with five required String keys: data,
 * hostedInstructionsUrl, imageDataUrl, imageUrlPng and imageUrlSvg. One String adapter from Moshi
 * serves all five. fromJson reads the keys in any order into nullable locals. It throws at once on
 * a JSON null and, after the object ends, on any key that never appeared. toJson writes all five
 * keys in the declared order.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class WechatPayDisplayQrCodeJsonAdapter(moshi: Moshi) : JsonAdapter<WechatPayDisplayQrCode>() {
    /**
     * The indexes 0 to 4 that selectName returns follow this order and must stay in step with the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("data", "hostedInstructionsUrl", "imageDataUrl", "imageUrlPng", "imageUrlSvg")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "data")

    override fun fromJson(reader: JsonReader): WechatPayDisplayQrCode {
        reader.beginObject()
        var data: String? = null
        var hostedInstructionsUrl: String? = null
        var imageDataUrl: String? = null
        var imageUrlPng: String? = null
        var imageUrlSvg: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The first argument to unexpectedNull is the property name shown in the error,
                // here data_, and the second is the JSON key.
                0 -> data = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("data_", "data", reader)
                1 -> hostedInstructionsUrl = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("hostedInstructionsUrl", "hostedInstructionsUrl", reader)
                2 -> imageDataUrl = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("imageDataUrl", "imageDataUrl", reader)
                3 -> imageUrlPng = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("imageUrlPng", "imageUrlPng", reader)
                4 -> imageUrlSvg = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("imageUrlSvg", "imageUrlSvg", reader)
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are absent the error names the
        // first of them, e.g. data before imageUrlSvg.
        return WechatPayDisplayQrCode(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            hostedInstructionsUrl = hostedInstructionsUrl ?: throw
            Util.missingProperty("hostedInstructionsUrl", "hostedInstructionsUrl", reader),
            imageDataUrl = imageDataUrl ?: throw Util.missingProperty("imageDataUrl",
                "imageDataUrl", reader),
            imageUrlPng = imageUrlPng ?: throw Util.missingProperty("imageUrlPng", "imageUrlPng",
                reader),
            imageUrlSvg = imageUrlSvg ?: throw Util.missingProperty("imageUrlSvg", "imageUrlSvg",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WechatPayDisplayQrCode?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value.data)

        writer.name("hostedInstructionsUrl")
        stringAdapter.toJson(writer, value.hostedInstructionsUrl)

        writer.name("imageDataUrl")
        stringAdapter.toJson(writer, value.imageDataUrl)

        writer.name("imageUrlPng")
        stringAdapter.toJson(writer, value.imageUrlPng)

        writer.name("imageUrlSvg")
        stringAdapter.toJson(writer, value.imageUrlSvg)

        writer.endObject()
    }

    /**
     * 44 matches the built text exactly: 21 characters of prefix, 22 for the type name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WechatPayDisplayQrCode").append(')')
    }
}
