/*
 * A proto3 response that carries a success flag on tag 1, an optional talkback session status on
 * tag 2, and any unknown fields. ADAPTER does all wire I/O: encodedSize and both encode paths skip
 * a field left at its default (false or null), and decode restores those defaults for absent tags.
 * newBuilder copies the current values into a Builder, whose build puts the message back together.
 * equals and the cached hashCode both cover all three parts.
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
 * Returned for a start speaker session request, with a success flag and the talkback session
 * status.
 */
public class StartSpeakerSessionResponse(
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
    adapter = "com.stripe.proto.api.ipc.AccessibilityUpdate${'$'}TalkbackSessionStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  @JvmField
  public val sessionStatus: AccessibilityUpdate.TalkbackSessionStatus? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StartSpeakerSessionResponse, StartSpeakerSessionResponse.Builder>(ADAPTER,
    unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.success = success
    builder.sessionStatus = sessionStatus
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartSpeakerSessionResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (success != other.success) return false
    if (sessionStatus != other.sessionStatus) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that really is 0 is recomputed on each call. The value is (unknown hash * 37 + success hash) *
   * 37 + status hash, or 0 when the status is null; with success true the middle step adds 1231,
   * Boolean's hash for true.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + success.hashCode()
      result = result * 37 + (sessionStatus?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """success=$success"""
    // success is always printed, but sessionStatus only when set; success true with no status
    // prints "StartSpeakerSessionResponse{success=true}".
    if (sessionStatus != null) result += """sessionStatus=$sessionStatus"""
    return result.joinToString(prefix = "StartSpeakerSessionResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    success: Boolean = this.success,
    sessionStatus: AccessibilityUpdate.TalkbackSessionStatus? = this.sessionStatus,
    unknownFields: ByteString = this.unknownFields,
  ): StartSpeakerSessionResponse = StartSpeakerSessionResponse(success, sessionStatus,
      unknownFields)

  public class Builder : Message.Builder<StartSpeakerSessionResponse, Builder>() {
    @JvmField
    public var success: Boolean = false

    @JvmField
    public var sessionStatus: AccessibilityUpdate.TalkbackSessionStatus? = null

    // Each setter assigns the field and returns the same Builder, so calls can be chained before
    // build.
    public fun success(success: Boolean): Builder = apply {
      this.success = success
    }

    public fun sessionStatus(sessionStatus: AccessibilityUpdate.TalkbackSessionStatus?): Builder =
        apply {
      this.sessionStatus = sessionStatus
    }

    override fun build(): StartSpeakerSessionResponse = StartSpeakerSessionResponse(
      success = success,
      sessionStatus = sessionStatus,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StartSpeakerSessionResponse> = object :
        ProtoAdapter<StartSpeakerSessionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      StartSpeakerSessionResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.StartSpeakerSessionResponse", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      override fun encodedSize(`value`: StartSpeakerSessionResponse): Int {
        var size = value.unknownFields.size
        // Under OMIT_IDENTITY, false is the proto3 default and costs nothing; true costs 2 bytes,
        // one for the tag-1 key and one for the value.
        if (value.success != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
        // A null status adds no bytes. When it is set, its own adapter supplies the size of the
        // tag-2 key plus the value. These skip rules must stay identical to the ones in both
        // encode methods.
        if (value.sessionStatus != null) size +=
            AccessibilityUpdate.TalkbackSessionStatus.ADAPTER.encodedSizeWithTag(2,
            value.sessionStatus)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StartSpeakerSessionResponse) {
        // The forward writer emits fields in tag order, 1 then 2, and appends the preserved
        // unknown bytes last.
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
        if (value.sessionStatus != null)
            AccessibilityUpdate.TalkbackSessionStatus.ADAPTER.encodeWithTag(writer, 2,
            value.sessionStatus)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: StartSpeakerSessionResponse) {
        // ReverseProtoWriter fills its output from the end backwards, so the steps run in the
        // opposite order to produce the same layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.sessionStatus != null)
            AccessibilityUpdate.TalkbackSessionStatus.ADAPTER.encodeWithTag(writer, 2,
            value.sessionStatus)
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
      }

      override fun decode(reader: ProtoReader): StartSpeakerSessionResponse {
        var success: Boolean = false
        var sessionStatus: AccessibilityUpdate.TalkbackSessionStatus? = null
        // Fields missing from the input keep false and null. If a tag appears more than once, the
        // last value wins, since each assignment overwrites the one before. Unrecognised tags are
        // collected into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> success = ProtoAdapter.BOOL.decode(reader)
            2 -> sessionStatus = AccessibilityUpdate.TalkbackSessionStatus.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StartSpeakerSessionResponse(
          success = success,
          sessionStatus = sessionStatus,
          unknownFields = unknownFields
        )
      }

      // Keeps success as it is, passes a set status through its adapter's own redact, and drops
      // the unknown bytes.
      override fun redact(`value`: StartSpeakerSessionResponse): StartSpeakerSessionResponse =
          value.copy(
        sessionStatus = value.sessionStatus?.let(AccessibilityUpdate.TalkbackSessionStatus.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Applies the block to a new Builder and builds, e.g. build { success(true) } gives a response
     * with success true and no status.
     */
    public inline fun build(block: Builder.() -> Unit): StartSpeakerSessionResponse =
        Builder().apply(block).build()
  }
}
