/*
 * Carries a proto3 response of a success flag and one string, declared as value in the schema and
 * value_ in Kotlin, and the companion ADAPTER converts it to and from wire bytes. Instances are
 * immutable: newBuilder and copy make changed versions, and decode builds one through the
 * constructor after reading all tags. Both fields follow proto3 defaults, so false and the empty
 * string are left off the wire and restored on decode, which makes them indistinguishable from
 * absent fields. Unrecognized tags are kept in unknownFields and written back on encode.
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

class GetStringResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  public val success: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "value",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  @JvmField
  public val value_: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetStringResponse, GetStringResponse.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.success = success
    builder.value_ = value_
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    success: Boolean = this.success,
    value_: String = this.value_,
    unknownFields: ByteString = this.unknownFields
  ): GetStringResponse = GetStringResponse(success, value_, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStringResponse) return false
    // Unknown fields count toward equality, so messages with the same success and value_ but
    // different extra bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (success != other.success) return false
    if (value_ != other.value_) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. It
   * starts from the unknown fields' hash, then multiplies by 37 and adds the success hash, then
   * does the same again for value_.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + success.hashCode()
      result = result * 37 + value_.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """success=$success"""
    // value_ is printed even when empty, after passing through sanitize.
    result += """value_=${sanitize(value_)}"""
    return result.joinToString(prefix = "GetStringResponse{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<GetStringResponse, Builder>() {
    @JvmField
    public var success: Boolean = false

    @JvmField
    public var value_: String = ""

    public fun success(success: Boolean): Builder = apply {
      this.success = success
    }

    public fun value_(value_: String): Builder = apply {
      this.value_ = value_
    }

    public override fun build(): GetStringResponse = GetStringResponse(success, value_,
        buildUnknownFields())
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetStringResponse> = object :
        ProtoAdapter<GetStringResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStringResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.GetStringResponse", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      public override fun encodedSize(value: GetStringResponse): Int {
        var size = value.unknownFields.size
        if (value.success != false) size += BOOL.encodedSizeWithTag(1, value.success)
        // Only non-default fields add size. success=true gives 2 bytes, and value_="abc" adds 1
        // key byte + 1 length byte + 3 characters, giving 7 bytes before unknown fields.
        if (value.value_ != "") size += STRING.encodedSizeWithTag(2, value.value_)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetStringResponse): Unit {
        if (value.success != false) BOOL.encodeWithTag(writer, 1, value.success)
        if (value.value_ != "") STRING.encodeWithTag(writer, 2, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetStringResponse): Unit {
        // Written back to front so the bytes come out in the same order as the forward encode: tag
        // 1, tag 2, then unknown fields.
        writer.writeBytes(value.unknownFields)
        if (value.value_ != "") STRING.encodeWithTag(writer, 2, value.value_)
        if (value.success != false) BOOL.encodeWithTag(writer, 1, value.success)
      }

      public override fun decode(reader: ProtoReader): GetStringResponse {
        var success: Boolean = false
        var value: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> success = BOOL.decode(reader)
            // If tag 2 appears more than once, the last value wins.
            2 -> value = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStringResponse(
          success = success,
          value_ = value,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared; success and value_ stay unchanged.
      public override fun redact(value: GetStringResponse): GetStringResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    public inline fun build(body: Builder.() -> Unit): GetStringResponse {
      val builder = Builder()
      body(builder)
      return builder.build()
    }
  }
}
