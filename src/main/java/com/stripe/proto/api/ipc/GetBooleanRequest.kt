/*
 * Defines an IPC request message with no declared fields, serialized through the Wire protobuf
 * runtime. The companion ADAPTER does all encoding and decoding: decode collects every field it
 * meets as unknown bytes, encode writes those bytes back unchanged, and equality, hashing and
 * redaction look only at them. Instances are immutable, so changes go through newBuilder or copy,
 * which carry the unknown bytes over.
 */
package com.stripe.proto.api.ipc

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class GetBooleanRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBooleanRequest, GetBooleanRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Carrying the unknown bytes into the builder lets build() return a message that re-encodes to
    // the same bytes.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): GetBooleanRequest =
      GetBooleanRequest(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBooleanRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Recomputed on each call from the unknown bytes, so two empty requests hash alike and compare
   * equal.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "GetBooleanRequest{}"

  public class Builder : Message.Builder<GetBooleanRequest, Builder>() {
    override fun build(): GetBooleanRequest = GetBooleanRequest(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBooleanRequest> = object :
        ProtoAdapter<GetBooleanRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBooleanRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.GetBooleanRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      // The size is just the unknown bytes, so a request without them encodes to zero bytes.
      override fun encodedSize(`value`: GetBooleanRequest): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: GetBooleanRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetBooleanRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetBooleanRequest {
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          // With no known tags, every field goes to readUnknownField and ends up in unknownFields.
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBooleanRequest(
          unknownFields = reader.endMessageAndGetUnknownFields(token),
        )
      }

      override fun redact(`value`: GetBooleanRequest): GetBooleanRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    public inline fun build(block: Builder.() -> Unit): GetBooleanRequest = Builder().apply(block).build()
  }
}
