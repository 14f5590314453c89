/*
 * Represents a proto3 message with no declared fields, so its whole content is the unknownFields
 * bytes it carries, and its ADAPTER sizes, encodes and decodes just those bytes.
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

class GetStringRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetStringRequest, GetStringRequest.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): GetStringRequest =
      GetStringRequest(unknownFields)

  /**
   * Two requests are equal only when their unknown bytes match, so one decoded from empty input
   * equals GetStringRequest().
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStringRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the messages with fields, this hash is not cached; it is recomputed from the bytes on
   * each call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown bytes are never shown, so every instance prints the same text.
   */
  public override fun toString(): String = "GetStringRequest{}"

  public class Builder : Message.Builder<GetStringRequest, Builder>() {
    public override fun build(): GetStringRequest = GetStringRequest(buildUnknownFields())
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetStringRequest> = object : ProtoAdapter<GetStringRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStringRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.GetStringRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      public override fun encodedSize(value: GetStringRequest): Int =
          value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: GetStringRequest): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetStringRequest): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetStringRequest {
        // No tag is declared, so every field read goes to readUnknownField, and the collected
        // bytes become unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetStringRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction empties the only content, so the result equals GetStringRequest().
      public override fun redact(value: GetStringRequest): GetStringRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    public inline fun build(body: Builder.() -> Unit): GetStringRequest {
      val builder = Builder()
      body(builder)
      return builder.build()
    }
  }
}
