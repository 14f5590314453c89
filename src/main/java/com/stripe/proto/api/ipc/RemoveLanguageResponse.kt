/*
 * Wraps a single proto3 boolean, success, as an immutable message that ADAPTER turns into wire
 * bytes and back. Builder, newBuilder and copy create changed instances and carry along any
 * unrecognised bytes held in unknownFields. Decoding collects those bytes, and both encoders write
 * them back after the known field. Equality and the cached hash cover the bytes as well as
 * success.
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

public class RemoveLanguageResponse(
  success: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemoveLanguageResponse, RemoveLanguageResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY treats false as unset, so false is never written and a missing tag 1 decodes as
   * false.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  public val success: Boolean = success

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.success = success
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(success: Boolean = this.success, unknownFields: ByteString =
      this.unknownFields): RemoveLanguageResponse = RemoveLanguageResponse(success,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemoveLanguageResponse) return false
    // Two responses with the same success value are still unequal if their retained unknown bytes
    // differ.
    if (unknownFields != other.unknownFields) return false
    if (success != other.success) return false
    return true
  }

  public override fun hashCode(): Int {
    // A stored 0 means the hash has not been computed, so it is built from the unknown bytes and
    // the field and then cached.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + success.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """success=$success"""
    return result.joinToString(", ", "RemoveLanguageResponse{", "}")
  }

  public class Builder : Message.Builder<RemoveLanguageResponse, Builder>() {
    @JvmField
    public var success: Boolean = false

    public fun success(success: Boolean): Builder {
      this.success = success
      return this
    }

    public override fun build(): RemoveLanguageResponse =
        RemoveLanguageResponse(success, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RemoveLanguageResponse> = object :
        ProtoAdapter<RemoveLanguageResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemoveLanguageResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.RemoveLanguageResponse", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      public override fun encodedSize(`value`: RemoveLanguageResponse): Int {
        var size = value.unknownFields.size
        // A true value adds 2 bytes, one key byte for tag 1 as a varint and one value byte; false
        // adds nothing.
        if (value.success != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RemoveLanguageResponse) {
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: RemoveLanguageResponse) {
        // Writing the unknown bytes first with the reverse writer places them after field 1 in the
        // output, the same layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
      }

      public override fun decode(reader: ProtoReader): RemoveLanguageResponse {
        var success: Boolean = false
        // If tag 1 appears more than once, the last value read is kept; every other tag is kept as
        // unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> success = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RemoveLanguageResponse(success, unknownFields)
      }

      // Clears the unknown bytes but keeps success.
      public override fun redact(`value`: RemoveLanguageResponse): RemoveLanguageResponse =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the lambda on a fresh Builder, e.g. build { success = true }.
     */
    public fun build(body: Builder.() -> Unit): RemoveLanguageResponse =
        Builder().apply(body).build()
  }
}
