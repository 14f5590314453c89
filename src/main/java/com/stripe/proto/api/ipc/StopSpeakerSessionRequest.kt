/*
 * A protobuf message with no declared fields: decoding keeps every tag as raw unknown bytes, and
 * encoding writes them back unchanged. Builder, newBuilder and copy only carry those bytes. equals
 * and hashCode compare and hash them, and redact empties them. Two instances are therefore equal
 * exactly when their unknown bytes match.
 */
package com.stripe.proto.api.ipc

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Tells the reader to stop the speaker session. Carries no fields.
 */
public class StopSpeakerSessionRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StopSpeakerSessionRequest, StopSpeakerSessionRequest.Builder>(ADAPTER, unknownFields)
    {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StopSpeakerSessionRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Recomputed on each call from the unknown bytes alone, which keeps it consistent with equals.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The output is a fixed string that never shows unknown bytes, even when there are some.
   */
  override fun toString(): String = "StopSpeakerSessionRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): StopSpeakerSessionRequest =
      StopSpeakerSessionRequest(unknownFields)

  public class Builder : Message.Builder<StopSpeakerSessionRequest, Builder>() {
    override fun build(): StopSpeakerSessionRequest = StopSpeakerSessionRequest(
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StopSpeakerSessionRequest> = object :
        ProtoAdapter<StopSpeakerSessionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      StopSpeakerSessionRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.StopSpeakerSessionRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      // The encoded size is just the preserved bytes, so an empty instance takes zero bytes on the
      // wire.
      override fun encodedSize(`value`: StopSpeakerSessionRequest): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: StopSpeakerSessionRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: StopSpeakerSessionRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StopSpeakerSessionRequest {
        // Every tag is treated as unknown, because this message defines none; all of them are kept
        // in order as raw bytes.
        val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
        return StopSpeakerSessionRequest(
          unknownFields = unknownFields
        )
      }

      // The result is always empty, since the unknown bytes are the only thing the message holds
      // and they are replaced with EMPTY.
      override fun redact(`value`: StopSpeakerSessionRequest): StopSpeakerSessionRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Builds from a fresh Builder after running the block; without declared fields, only unknown
     * fields can be added.
     */
    public inline fun build(block: Builder.() -> Unit): StopSpeakerSessionRequest =
        Builder().apply(block).build()
  }
}
