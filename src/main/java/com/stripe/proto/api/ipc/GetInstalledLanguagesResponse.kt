/*
 * Holds an immutable proto3 message made of a boolean success flag and a repeated list of strings,
 * and the companion ADAPTER converts it to and from wire bytes. Changes go through newBuilder or
 * copy, which make new instances. Decode gathers fields into locals before calling the
 * constructor. Tags the adapter does not recognize are kept as raw bytes in unknownFields and
 * written back on encode, so they survive a decode-encode round trip.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class GetInstalledLanguagesResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  public val success: Boolean = false,
  list: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetInstalledLanguagesResponse, GetInstalledLanguagesResponse.Builder>(ADAPTER,
    unknownFields) {
  /**
   * The constructor parameter is not itself a property; only the immutableCopyOf result is stored.
   * REPEATED means each element goes on the wire as its own tag-2 field.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  @JvmField
  public val list: List<String> = immutableCopyOf("list", list)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.success = success
    builder.list = list
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    success: Boolean = this.success,
    list: List<String> = this.list,
    unknownFields: ByteString = this.unknownFields
  ): GetInstalledLanguagesResponse = GetInstalledLanguagesResponse(success, list, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetInstalledLanguagesResponse) return false
    // Unknown fields count toward equality, so two messages with equal success and list but
    // different extra bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (success != other.success) return false
    if (list != other.list) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. It
   * starts from the unknown fields' hash, and then each field folds in as result * 37 + its hash.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + success.hashCode()
      result = result * 37 + list.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """success=$success"""
    // An empty list is left out of the text, while success is printed even when false.
    if (list.isNotEmpty()) result += """list=${sanitize(list)}"""
    return result.joinToString(prefix = "GetInstalledLanguagesResponse{", separator = ", ", postfix =
        "}")
  }

  public class Builder : Message.Builder<GetInstalledLanguagesResponse, Builder>() {
    @JvmField
    public var success: Boolean = false

    @JvmField
    public var list: List<String> = emptyList()

    public fun success(success: Boolean): Builder = apply {
      this.success = success
    }

    public fun list(list: List<String>): Builder = apply {
      // Rejects a list with null elements; assigning the list field directly skips this check.
      checkElementsNotNull(list)
      this.list = list
    }

    public override fun build(): GetInstalledLanguagesResponse = GetInstalledLanguagesResponse(success, list,
        buildUnknownFields())
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetInstalledLanguagesResponse> = object :
        ProtoAdapter<GetInstalledLanguagesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetInstalledLanguagesResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.GetInstalledLanguagesResponse", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      public override fun encodedSize(value: GetInstalledLanguagesResponse): Int {
        var size = value.unknownFields.size
        // A false flag is left off the wire. For success=true and list ["en","fr"] with no unknown
        // fields, the flag costs 2 bytes (key + value). Each element costs 1 key byte + 1 length
        // byte + 2 bytes, giving 2 + 8 = 10.
        if (value.success != false) size += BOOL.encodedSizeWithTag(1, value.success)
        size += STRING.asRepeated().encodedSizeWithTag(2, value.list)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetInstalledLanguagesResponse): Unit {
        if (value.success != false) BOOL.encodeWithTag(writer, 1, value.success)
        STRING.asRepeated().encodeWithTag(writer, 2, value.list)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetInstalledLanguagesResponse):
          Unit {
        // The fields go in the reverse order of the forward encode because the reverse writer
        // fills from the end, so the bytes still come out as tag 1, tag 2, then unknown fields.
        writer.writeBytes(value.unknownFields)
        STRING.asRepeated().encodeWithTag(writer, 2, value.list)
        if (value.success != false) BOOL.encodeWithTag(writer, 1, value.success)
      }

      public override fun decode(reader: ProtoReader): GetInstalledLanguagesResponse {
        var success: Boolean = false
        val list = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> success = BOOL.decode(reader)
            // Each tag-2 occurrence appends one element in wire order; a repeated tag 1
            // overwrites, so the last value wins.
            2 -> list.add(STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetInstalledLanguagesResponse(
          success = success,
          list = list,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared; success and list stay unchanged.
      public override fun redact(value: GetInstalledLanguagesResponse):
          GetInstalledLanguagesResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    public inline fun build(body: Builder.() -> Unit): GetInstalledLanguagesResponse {
      val builder = Builder()
      body(builder)
      return builder.build()
    }
  }
}
