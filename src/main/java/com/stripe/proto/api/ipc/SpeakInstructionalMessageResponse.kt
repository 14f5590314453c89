/*
 * Holds a proto3 reply that carries a single success flag, and converts it to and from protobuf
 * bytes through ADAPTER. Replies are immutable. newBuilder copies the flag and unknown fields into
 * a Builder, and build, or the companion build lambda, produces a new instance. Because false is
 * the default, a reply with success false and no unknown fields encodes to zero bytes, and
 * decoding an empty buffer gives back that same reply.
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
import okio.ByteString

class SpeakInstructionalMessageResponse(
  success: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SpeakInstructionalMessageResponse, SpeakInstructionalMessageResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 uses OMIT_IDENTITY, so only true is written, and a missing tag decodes as false.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  val success: Boolean = success

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.success = success
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(success: Boolean = this.success, unknownFields: ByteString = this.unknownFields):
      SpeakInstructionalMessageResponse = SpeakInstructionalMessageResponse(success,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpeakInstructionalMessageResponse) return false
    // Equality compares the unknown fields as well as the flag.
    if (unknownFields != other.unknownFields) return false
    if (success != other.success) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so it is
    // recomputed whenever the combined value is 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + success.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """success=$success"""
    return result.joinToString(prefix = "SpeakInstructionalMessageResponse{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<SpeakInstructionalMessageResponse, Builder>() {
    @JvmField
    var success: Boolean = false

    fun success(success: Boolean) = apply {
      this.success = success
    }

    override fun build(): SpeakInstructionalMessageResponse = SpeakInstructionalMessageResponse(
      success = success,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpeakInstructionalMessageResponse> = object :
        ProtoAdapter<SpeakInstructionalMessageResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpeakInstructionalMessageResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.SpeakInstructionalMessageResponse", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      override fun encodedSize(`value`: SpeakInstructionalMessageResponse): Int {
        var size = value.unknownFields.size
        // A true flag costs 2 bytes, one key byte for tag 1 and one varint byte, while false adds
        // nothing beyond the unknown fields.
        if (value.success) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SpeakInstructionalMessageResponse) {
        if (value.success) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SpeakInstructionalMessageResponse) {
        // Unknown bytes go in first because the reverse writer prepends. That leaves them after
        // tag 1 in the output, just as the forward encode does.
        writer.writeBytes(value.unknownFields)
        if (value.success) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
      }

      override fun decode(reader: ProtoReader): SpeakInstructionalMessageResponse {
        var success = false
        // readUnknownField collects any unrecognised tag into the returned bytes, and a repeated
        // tag 1 keeps the last value read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> success = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SpeakInstructionalMessageResponse(
          success = success,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the flag and clears only the unknown fields.
      override fun redact(`value`: SpeakInstructionalMessageResponse):
          SpeakInstructionalMessageResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    fun build(body: Builder.() -> Unit): SpeakInstructionalMessageResponse = Builder().apply(body).build()
  }
}
