/*
 * A protobuf message with no declared fields. Its adapter reads every incoming tag into the
 * unknown-field bytes and writes those bytes back as they are, so fields added by a newer schema
 * survive a decode and re-encode. The Builder, newBuilder and copy only pass those bytes along.
 * Equality and hashing depend on them alone, and redact clears them.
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
 * Tells the reader to start a speaker session. Carries no fields.
 */
public class StartSpeakerSessionRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StartSpeakerSessionRequest, StartSpeakerSessionRequest.Builder>(ADAPTER, unknownFields)
    {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartSpeakerSessionRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Recomputed on every call from the unknown bytes, the only state, so instances that are equal
   * by equals also hash alike.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "StartSpeakerSessionRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): StartSpeakerSessionRequest =
      StartSpeakerSessionRequest(unknownFields)

  public class Builder : Message.Builder<StartSpeakerSessionRequest, Builder>() {
    override fun build(): StartSpeakerSessionRequest = StartSpeakerSessionRequest(
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StartSpeakerSessionRequest> = object :
        ProtoAdapter<StartSpeakerSessionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      StartSpeakerSessionRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.StartSpeakerSessionRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      // A message with nothing unknown encodes to zero bytes; otherwise the size is exactly the
      // preserved bytes that encode writes verbatim.
      override fun encodedSize(`value`: StartSpeakerSessionRequest): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: StartSpeakerSessionRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: StartSpeakerSessionRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StartSpeakerSessionRequest {
        // No tag number is recognised, so every field goes through readUnknownField and forEachTag
        // returns them all as raw bytes.
        val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
        return StartSpeakerSessionRequest(
          unknownFields = unknownFields
        )
      }

      // Redacting always yields an empty message, because the unknown bytes are its only content
      // and they are replaced with EMPTY.
      override fun redact(`value`: StartSpeakerSessionRequest): StartSpeakerSessionRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the block against a fresh Builder; with no declared fields, the block can only add
     * unknown fields before build.
     */
    public inline fun build(block: Builder.() -> Unit): StartSpeakerSessionRequest = Builder().apply(block).build()
  }
}
