/*
 * Defines a proto3 reply message that carries a success flag and an optional Talkback session
 * status, together with the Wire adapter that sizes, writes, reads and redacts it. Encoding skips
 * a false flag and a null status, so an all-default reply serializes to nothing but its retained
 * unknown fields. Decoding restores those defaults whenever a tag is absent. Instances are
 * immutable: changes go through copy, or through newBuilder and the Builder, which carry both
 * fields and the unknown-field bytes back into a new message.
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
import kotlin.jvm.JvmField

/**
 * unknownFields holds the bytes of tags this class does not recognise, so they survive a
 * decode-then-encode round trip.
 */
class StopSpeakerSessionResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  val success: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter =
        "com.stripe.proto.api.ipc.AccessibilityUpdate${'$'}TalkbackSessionStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  @JvmField
  val sessionStatus: AccessibilityUpdate.TalkbackSessionStatus? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StopSpeakerSessionResponse, StopSpeakerSessionResponse.Builder>(ADAPTER,
    unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StopSpeakerSessionResponse> = object :
        ProtoAdapter<StopSpeakerSessionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      StopSpeakerSessionResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.StopSpeakerSessionResponse", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      // Must agree byte for byte with both encode methods, because writers use this value to
      // prefix the message length. Any condition added to encode needs the same condition here.
      override fun encodedSize(value: StopSpeakerSessionResponse): Int {
        var size = value.unknownFields.size
        if (value.success != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
        if (value.sessionStatus != null) size +=
            AccessibilityUpdate.TalkbackSessionStatus.ADAPTER.encodedSizeWithTag(2,
            value.sessionStatus)
        return size
      }

      override fun encode(writer: ProtoWriter, value: StopSpeakerSessionResponse) {
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
        if (value.sessionStatus != null)
            AccessibilityUpdate.TalkbackSessionStatus.ADAPTER.encodeWithTag(writer, 2,
            value.sessionStatus)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are emitted in the opposite
      // order (unknown bytes, then tag 2, then tag 1) to produce the same layout as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: StopSpeakerSessionResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.sessionStatus != null)
            AccessibilityUpdate.TalkbackSessionStatus.ADAPTER.encodeWithTag(writer, 2,
            value.sessionStatus)
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
      }

      override fun decode(reader: ProtoReader): StopSpeakerSessionResponse {
        var success: Boolean = false
        var sessionStatus: AccessibilityUpdate.TalkbackSessionStatus? = null
        // forEachTag reads tags until the message ends and returns the bytes gathered by
        // readUnknownField. If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> success = ProtoAdapter.BOOL.decode(reader)
            2 -> sessionStatus =
                AccessibilityUpdate.TalkbackSessionStatus.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StopSpeakerSessionResponse(
          success = success,
          sessionStatus = sessionStatus,
          unknownFields = unknownFields
        )
      }

      // Only the nested status goes through its own adapter's redact. The success flag is kept,
      // and unknown fields are dropped because their content cannot be inspected.
      override fun redact(value: StopSpeakerSessionResponse): StopSpeakerSessionResponse =
          value.copy(
        sessionStatus = value.sessionStatus?.let(AccessibilityUpdate.TalkbackSessionStatus.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    inline fun build(body: Builder.() -> Unit): StopSpeakerSessionResponse = 
        Builder().apply(body).build()
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.success = success
    builder.sessionStatus = sessionStatus
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    success: Boolean = this.success,
    sessionStatus: AccessibilityUpdate.TalkbackSessionStatus? = this.sessionStatus,
    unknownFields: ByteString = this.unknownFields
  ): StopSpeakerSessionResponse = StopSpeakerSessionResponse(
    success = success,
    sessionStatus = sessionStatus,
    unknownFields = unknownFields
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StopSpeakerSessionResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (success != other.success) return false
    if (sessionStatus != other.sessionStatus) return false
    return true
  }

  /**
   * The hash is cached in the base class's slot, where zero means not yet computed, so a message
   * whose hash really is zero recomputes it on every call. Each step multiplies the running value
   * by 37 before adding the next field's hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + success.hashCode()
      result = result * 37 + (sessionStatus?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """success=$success"""
    // success is always printed, even when false, while the status appears only when present.
    if (sessionStatus != null) result += """sessionStatus=$sessionStatus"""
    return result.joinToString(prefix = "StopSpeakerSessionResponse{", separator = ", ", postfix =
        "}")
  }

  /**
   * Starts at the same defaults as the constructor. build copies the current values and the
   * unknown bytes gathered by addUnknownFields.
   */
  class Builder : Message.Builder<StopSpeakerSessionResponse, Builder>() {
    @JvmField
    var success: Boolean = false

    @JvmField
    var sessionStatus: AccessibilityUpdate.TalkbackSessionStatus? = null

    fun success(success: Boolean): Builder = apply {
      this.success = success
    }

    fun sessionStatus(sessionStatus: AccessibilityUpdate.TalkbackSessionStatus?): Builder =
        apply {
      this.sessionStatus = sessionStatus
    }

    override fun build(): StopSpeakerSessionResponse = StopSpeakerSessionResponse(
      success = success,
      sessionStatus = sessionStatus,
      unknownFields = buildUnknownFields()
    )
  }
}
