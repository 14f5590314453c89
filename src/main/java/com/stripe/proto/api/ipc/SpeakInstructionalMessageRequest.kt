/*
 * Holds a proto3 request made of a text message and a ProcessingMode, and converts it to and from
 * protobuf bytes through ADAPTER. Instances are immutable. Changes go through copy, or through
 * newBuilder, which seeds a Builder with the current values and unknown fields for build to turn
 * back into a request. On write, fields equal to their default are skipped, and on read they come
 * back as defaults. Unrecognised tags or enum numbers are kept in unknownFields, so a decode
 * followed by an encode carries them through.
 */
package com.stripe.proto.api.ipc

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SpeakInstructionalMessageRequest(
  message: String = "",
  processingMode: ProcessingMode = ProcessingMode.NONE,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SpeakInstructionalMessageRequest, SpeakInstructionalMessageRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 uses OMIT_IDENTITY, so an empty string is never written, and a decoded request without
   * tag 1 reads back as the same empty default.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  val message: String = message

  /**
   * Tag 2 treats NONE, wire value 0, as the identity value, so it is left out of the output just
   * like an empty message.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.api.ipc.SpeakInstructionalMessageRequest${'$'}ProcessingMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  @JvmField
  val processingMode: ProcessingMode = processingMode

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.message = message
    builder.processingMode = processingMode
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    message: String = this.message,
    processingMode: ProcessingMode = this.processingMode,
    unknownFields: ByteString = this.unknownFields
  ): SpeakInstructionalMessageRequest = SpeakInstructionalMessageRequest(message, processingMode, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpeakInstructionalMessageRequest) return false
    // Unknown fields count toward equality, so two requests with the same message and mode but
    // different preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (message != other.message) return false
    if (processingMode != other.processingMode) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so a combined
    // result that happens to be 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + processingMode.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """message=${sanitize(message)}"""
    result += """processingMode=$processingMode"""
    return result.joinToString(prefix = "SpeakInstructionalMessageRequest{", separator = ", ", postfix = "}")
  }

  enum class ProcessingMode(
    override val value: Int
  ) : WireEnum {
    NONE(0),

    ASSERTIVE(1),

    POLITE(2);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ProcessingMode> = object : EnumAdapter<ProcessingMode>(
        ProcessingMode::class,
        Syntax.PROTO_3,
        NONE
      ) {
        // Delegates to the companion fromValue. When that returns null for a number such as 5, the
        // adapter throws EnumConstantNotFoundException, which decode catches.
        override fun fromValue(value: Int): ProcessingMode? = ProcessingMode.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): ProcessingMode? = when (value) {
        0 -> NONE
        1 -> ASSERTIVE
        2 -> POLITE
        else -> null
      }
    }
  }

  class Builder : Message.Builder<SpeakInstructionalMessageRequest, Builder>() {
    @JvmField
    var message: String = ""

    @JvmField
    var processingMode: ProcessingMode = ProcessingMode.NONE

    fun message(message: String) = apply {
      this.message = message
    }

    fun processingMode(processingMode: ProcessingMode) = apply {
      this.processingMode = processingMode
    }

    override fun build(): SpeakInstructionalMessageRequest = SpeakInstructionalMessageRequest(
      message = message,
      processingMode = processingMode,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpeakInstructionalMessageRequest> = object :
        ProtoAdapter<SpeakInstructionalMessageRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpeakInstructionalMessageRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.SpeakInstructionalMessageRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      // Counts only what encode writes. For message "hi" and POLITE with no unknown fields, tag 1
      // takes 1 key byte, 1 length byte and 2 text bytes, and tag 2 takes 1 key byte and 1 value
      // byte, giving 6.
      override fun encodedSize(`value`: SpeakInstructionalMessageRequest): Int {
        var size = value.unknownFields.size
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message)
        if (value.processingMode != ProcessingMode.NONE) size +=
            ProcessingMode.ADAPTER.encodedSizeWithTag(2, value.processingMode)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SpeakInstructionalMessageRequest) {
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
        if (value.processingMode != ProcessingMode.NONE) ProcessingMode.ADAPTER.encodeWithTag(writer, 2, value.processingMode)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SpeakInstructionalMessageRequest) {
        // The reverse writer fills its buffer back to front, so writing unknown fields first and
        // tag 1 last gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.processingMode != ProcessingMode.NONE) ProcessingMode.ADAPTER.encodeWithTag(writer, 2, value.processingMode)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
      }

      override fun decode(reader: ProtoReader): SpeakInstructionalMessageRequest {
        var message = ""
        var processingMode = ProcessingMode.NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> message = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              processingMode = ProcessingMode.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // An enum number outside 0 to 2 is stored as a varint under tag 2 in unknownFields
              // instead of failing the decode. processingMode keeps the value held so far, which
              // is NONE if no valid one was read.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return SpeakInstructionalMessageRequest(
          message = message,
          processingMode = processingMode,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown fields and returns the message text unchanged.
      override fun redact(`value`: SpeakInstructionalMessageRequest): SpeakInstructionalMessageRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets callers configure a fresh Builder in a lambda, for example build { message = "x" }, and
     * returns the built request.
     */
    fun build(body: Builder.() -> Unit): SpeakInstructionalMessageRequest = Builder().apply(body).build()
  }
}
