/*
 * Carries one proto3 boolean, enable, in an immutable message, and the companion ADAPTER
 * serialises it to protobuf bytes and parses it back. Builder, newBuilder and copy are the ways to
 * derive new instances, and each preserves the unrecognised bytes kept in unknownFields. Decoding
 * gathers unknown tags into those bytes, and encoding writes them out after field 1. The bytes
 * also take part in equals and hashCode, so they affect how messages compare.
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

public class SetAccessibilityTalkbackRequest(
  enable: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetAccessibilityTalkbackRequest, SetAccessibilityTalkbackRequest.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Whether to enable talkback for the accessibility service
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  /**
   * JvmField exposes enable to Java as a plain field rather than a getter. With OMIT_IDENTITY,
   * false is never written, so a payload without tag 1 decodes to false.
   */
  @JvmField
  public val enable: Boolean = enable

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.enable = enable
    // Unknown bytes are handed to the builder, so rebuilding keeps them and the result stays
    // equal.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(enable: Boolean = this.enable, unknownFields: ByteString =
      this.unknownFields): SetAccessibilityTalkbackRequest =
      SetAccessibilityTalkbackRequest(enable, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetAccessibilityTalkbackRequest) return false
    // Unknown bytes are compared before enable, so identical enable values with different retained
    // bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (enable != other.enable) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is computed once and cached in the base class. A genuine 0 looks uncomputed, so it
    // is recalculated each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + enable.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """enable=$enable"""
    return result.joinToString(", ", "SetAccessibilityTalkbackRequest{", "}")
  }

  public class Builder : Message.Builder<SetAccessibilityTalkbackRequest, Builder>() {
    @JvmField
    public var enable: Boolean = false

    public fun enable(enable: Boolean): Builder {
      this.enable = enable
      return this
    }

    public override fun build(): SetAccessibilityTalkbackRequest =
        SetAccessibilityTalkbackRequest(enable, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetAccessibilityTalkbackRequest> = object :
        ProtoAdapter<SetAccessibilityTalkbackRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetAccessibilityTalkbackRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.SetAccessibilityTalkbackRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      public override fun encodedSize(`value`: SetAccessibilityTalkbackRequest): Int {
        var size = value.unknownFields.size
        // Enabling costs 2 bytes, a key byte for tag 1 as a varint plus a value byte; disabling
        // costs only the unknown bytes.
        if (value.enable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SetAccessibilityTalkbackRequest) {
        if (value.enable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: SetAccessibilityTalkbackRequest) {
        // Because the reverse writer builds output from the end, writing unknown bytes here first
        // puts them last, just as the forward encode does.
        writer.writeBytes(value.unknownFields)
        if (value.enable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable)
      }

      public override fun decode(reader: ProtoReader): SetAccessibilityTalkbackRequest {
        var enable: Boolean = false
        // forEachTag returns the bytes of unrecognised fields, and a repeated tag 1 leaves the
        // last value read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> enable = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetAccessibilityTalkbackRequest(enable, unknownFields)
      }

      // Redaction removes the unknown bytes only; enable is unchanged.
      public override fun redact(`value`: SetAccessibilityTalkbackRequest):
          SetAccessibilityTalkbackRequest = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Applies the lambda to a new Builder, e.g. build { enable = true }.
     */
    public fun build(body: Builder.() -> Unit): SetAccessibilityTalkbackRequest =
        Builder().apply(body).build()
  }
}
