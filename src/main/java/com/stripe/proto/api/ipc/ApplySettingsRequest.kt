/*
 * Holds a three-string request message (version, absoluteFilePath, mode) and converts it to and
 * from the protobuf proto3 wire format through the Wire library. Instances are immutable. They are
 * changed through copy() or through a Builder obtained from newBuilder() and finished with
 * build(). The companion ADAPTER does the byte-level work: it sizes, encodes and decodes the
 * message and keeps unrecognised tags as unknownFields so they are written out again. Fields
 * holding the empty string are treated as absent on both write and read.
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
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class ApplySettingsRequest(
  @field:WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", label=WireField.Label.OMIT_IDENTITY, schemaIndex=0, tag=1) @JvmField
  val version: String = "",
  @field:WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", label=WireField.Label.OMIT_IDENTITY, schemaIndex=1, tag=2) @JvmField
  val absoluteFilePath: String = "",
  @field:WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", label=WireField.Label.OMIT_IDENTITY, schemaIndex=2, tag=3) @JvmField
  val mode: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApplySettingsRequest, ApplySettingsRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries the unknown-field bytes into the builder as well, so newBuilder().build() yields a
   * message that is equal to this one and encodes to the same bytes.
   */
  public override fun newBuilder(): Builder = Builder().also {
    it.version = this.version
    it.absoluteFilePath = this.absoluteFilePath
    it.mode = this.mode
    it.addUnknownFields(unknownFields)
  }

  public fun copy(
    version: String = this.version,
    absoluteFilePath: String = this.absoluteFilePath,
    mode: String = this.mode,
    unknownFields: ByteString = this.unknownFields,
  ): ApplySettingsRequest = ApplySettingsRequest(
      version = version,
      absoluteFilePath = absoluteFilePath,
      mode = mode,
      unknownFields = unknownFields
  )


  /**
   * unknownFields is part of equality, so two requests with the same three strings but different
   * retained unknown tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApplySettingsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (absoluteFilePath != other.absoluteFilePath) return false
    if (mode != other.mode) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash really is 0 is therefore recomputed on every call, which gives the same
    // result each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + absoluteFilePath.hashCode()
      result = result * 37 + mode.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * String values pass through sanitize before being placed in the output, which has the form
   * ApplySettingsRequest{version=..., absoluteFilePath=..., mode=...}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """version=${sanitize(version)}"""
    result += """absoluteFilePath=${sanitize(absoluteFilePath)}"""
    result += """mode=${sanitize(mode)}"""
    return result.joinToString(prefix = "ApplySettingsRequest{", separator = ", ", postfix = "}")
  }

  public class Builder :
      Message.Builder<ApplySettingsRequest, Builder>() {
    @JvmField
    public var version: String = ""

    @JvmField
    public var absoluteFilePath: String = ""

    @JvmField
    public var mode: String = ""

    public fun version(version: String): Builder = apply {
      this.version = version
    }

    public fun absoluteFilePath(absoluteFilePath: String): Builder = apply {
      this.absoluteFilePath = absoluteFilePath
    }

    public fun mode(mode: String): Builder = apply {
      this.mode = mode
    }

    /**
     * buildUnknownFields() gathers the bytes added through addUnknownFields, for example by
     * newBuilder(), so they survive the rebuild.
     */
    public override fun build(): ApplySettingsRequest = ApplySettingsRequest(
      version = version,
      absoluteFilePath = absoluteFilePath,
      mode = mode,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApplySettingsRequest> =
        object : ProtoAdapter<ApplySettingsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApplySettingsRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.ApplySettingsRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      // A field set to "" adds nothing. For version "1.0" the cost is 1 key byte plus 1 length
      // byte plus 3 data bytes, which is 5 bytes, added on top of the size of the raw unknown
      // bytes.
      public override fun encodedSize(`value`: ApplySettingsRequest): Int {
        var size = value.unknownFields.size
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
        if (value.absoluteFilePath != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.absoluteFilePath)
        if (value.mode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.mode)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ApplySettingsRequest): Unit {
        // Writes known fields in tag order and then the unknown bytes, so this must add up to
        // exactly what encodedSize counts.
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        if (value.absoluteFilePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.absoluteFilePath)
        if (value.mode != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mode)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output from the end backwards, so the steps here run in the
      // opposite order: unknown bytes, then tag 3, 2, 1. The result has the same byte layout as
      // the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ApplySettingsRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.mode != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mode)
        if (value.absoluteFilePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.absoluteFilePath)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
      }

      // Each string starts at "" so a tag missing from the input decodes to the default. If a tag
      // appears more than once, the last value wins. Any other tag is collected into unknownFields
      // instead of causing an error.
      public override fun decode(reader: ProtoReader): ApplySettingsRequest {
        var version: String = ""
        var absoluteFilePath: String = ""
        var mode: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> version = ProtoAdapter.STRING.decode(reader)
            2 -> absoluteFilePath = ProtoAdapter.STRING.decode(reader)
            3 -> mode = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApplySettingsRequest(
          version = version,
          absoluteFilePath = absoluteFilePath,
          mode = mode,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed. None of the three strings is marked for redaction, so
      // their values are kept as they are.
      public override fun redact(`value`: ApplySettingsRequest): ApplySettingsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the given block against a new Builder and then builds it, for example build { mode =
     * "x" }, which leaves the other fields as "".
     */
    public fun build(body: Builder.() -> Unit): ApplySettingsRequest = Builder().apply(body).build()
  }
}
