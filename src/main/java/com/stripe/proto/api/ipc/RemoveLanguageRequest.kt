/*
 * Holds a single proto3 string, language_code, in an immutable message and converts it to and from
 * protobuf wire bytes through the companion ADAPTER. Builder, newBuilder and copy produce new
 * instances, and ADAPTER handles sizing, forward and reverse encoding, decoding and redaction.
 * Tags the reader does not recognise are kept as unknownFields bytes. Those bytes survive a decode
 * and re-encode, and they count in equality and hashing.
 */
package com.stripe.proto.api.ipc

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

public class RemoveLanguageRequest(
  language_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemoveLanguageRequest, RemoveLanguageRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * With OMIT_IDENTITY the empty string counts as unset: it is never written, and a payload
   * without tag 1 decodes to "".
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "languageCode",
    schemaIndex = 0
  )
  @JvmField
  public val language_code: String = language_code

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.language_code = language_code
    // The retained unknown bytes are copied too, so newBuilder().build() gives a message equal to
    // this one.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(language_code: String = this.language_code, unknownFields: ByteString =
      this.unknownFields): RemoveLanguageRequest = RemoveLanguageRequest(language_code,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemoveLanguageRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (language_code != other.language_code) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class caches the hash, and 0 means "not computed yet". A message whose hash really
    // is 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + language_code.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes the value before it goes into the text.
    result += """language_code=${sanitize(language_code)}"""
    return result.joinToString(", ", "RemoveLanguageRequest{", "}")
  }

  public class Builder : Message.Builder<RemoveLanguageRequest, Builder>() {
    @JvmField
    public var language_code: String = ""

    public fun language_code(language_code: String): Builder {
      this.language_code = language_code
      return this
    }

    public override fun build(): RemoveLanguageRequest =
        RemoveLanguageRequest(language_code, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RemoveLanguageRequest> = object :
        ProtoAdapter<RemoveLanguageRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemoveLanguageRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.RemoveLanguageRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      // For "en" the field costs 4 bytes: one key byte for tag 1 as length-delimited, one length
      // byte and two UTF-8 bytes.
      public override fun encodedSize(`value`: RemoveLanguageRequest): Int {
        var size = value.unknownFields.size
        if (value.language_code != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.language_code)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RemoveLanguageRequest) {
        if (value.language_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.language_code)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the unknown bytes are written first to land
      // after field 1, the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: RemoveLanguageRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.language_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.language_code)
      }

      public override fun decode(reader: ProtoReader): RemoveLanguageRequest {
        var language_code: String = ""
        // A repeated tag 1 overwrites the earlier value, so the last one wins; other tags are
        // collected into the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> language_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RemoveLanguageRequest(language_code, unknownFields)
      }

      // Only the unknown bytes are dropped; language_code is kept as is.
      public override fun redact(`value`: RemoveLanguageRequest): RemoveLanguageRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets callers fill a Builder in a lambda, e.g. build { language_code = "fr" }.
     */
    public fun build(body: Builder.() -> Unit): RemoveLanguageRequest =
        Builder().apply(body).build()
  }
}
