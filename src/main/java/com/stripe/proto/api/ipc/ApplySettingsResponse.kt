/*
 * Holds a response message with a single Boolean success flag and converts it to and from the
 * protobuf proto3 wire format through the Wire library. copy() and the Builder are the only ways
 * to get changed instances. The companion ADAPTER sizes, encodes and decodes the message and keeps
 * tags it does not know as unknownFields. A false flag is never written, so it cannot be told
 * apart from a missing field.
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
import kotlin.jvm.JvmField
import okio.ByteString

class ApplySettingsResponse(
  @field:WireField(adapter="com.squareup.wire.ProtoAdapter#BOOL", label=WireField.Label.OMIT_IDENTITY, schemaIndex=0, tag=1) @JvmField
  val success: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApplySettingsResponse, ApplySettingsResponse.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder = Builder().also {
    it.success = this.success
    it.addUnknownFields(unknownFields)
  }

  public fun copy(success: Boolean = this.success,
      unknownFields: ByteString = this.unknownFields): ApplySettingsResponse =
      ApplySettingsResponse(success = success, unknownFields = unknownFields)


  /**
   * Unknown bytes take part in equality, so responses with the same flag can still differ.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApplySettingsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (success != other.success) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, where 0 means the hash has not been computed yet.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + success.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """success=$success"""
    return result.joinToString(prefix = "ApplySettingsResponse{", separator = ", ", postfix = "}")
  }

  public class Builder :
      Message.Builder<ApplySettingsResponse, Builder>() {
    @JvmField
    public var success: Boolean = false

    public fun success(success: Boolean): Builder = apply {
      this.success = success
    }

    public override fun build(): ApplySettingsResponse = ApplySettingsResponse(
      success = success,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApplySettingsResponse> =
        object : ProtoAdapter<ApplySettingsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApplySettingsResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.ApplySettingsResponse", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      // true costs 2 bytes, one key byte for tag 1 and one varint byte. false costs nothing, so a
      // default response encodes to just its unknown bytes, or zero bytes if it has none.
      public override fun encodedSize(`value`: ApplySettingsResponse): Int {
        var size = value.unknownFields.size
        if (value.success != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ApplySettingsResponse): Unit {
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because the reverse writer prepends. The final order is
      // tag 1 followed by the unknown bytes, the same as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ApplySettingsResponse): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
      }

      // An input with no tag 1 decodes to false, and repeated tag 1 values keep the last one.
      // Every other tag is kept in unknownFields.
      public override fun decode(reader: ProtoReader): ApplySettingsResponse {
        var success: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> success = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApplySettingsResponse(
          success = success,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, and the success flag is kept.
      public override fun redact(`value`: ApplySettingsResponse): ApplySettingsResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Applies the block to a fresh Builder and builds it, so build { } gives a response with
     * success set to false.
     */
    public fun build(body: Builder.() -> Unit): ApplySettingsResponse = Builder().apply(body).build()
  }
}
