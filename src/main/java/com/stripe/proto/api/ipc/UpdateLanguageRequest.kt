/*
 * Defines a proto3 request that carries a language and an optional country code, together with the
 * Wire adapter that sizes, writes, reads and redacts it. language is left off the wire when it
 * equals its empty default and decodes back to that default when absent. countryCode is written
 * whenever it is non-null, even when empty, so a reader can tell an empty code from a missing one.
 * Changes go through copy, or through newBuilder and the Builder, which carry both fields and the
 * unknown bytes.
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
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Supply a language code and an optional country code.
 */
class UpdateLanguageRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  val language: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1
  )
  @JvmField
  val countryCode: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateLanguageRequest, UpdateLanguageRequest.Builder>(ADAPTER, unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateLanguageRequest> = object : ProtoAdapter<UpdateLanguageRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateLanguageRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.UpdateLanguageRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      override fun encodedSize(value: UpdateLanguageRequest): Int {
        var size = value.unknownFields.size
        if (value.language != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.language)
        // No null check is needed here: Wire's encodedSizeWithTag counts zero bytes for a null
        // value, which matches encode writing nothing for null.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.countryCode)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateLanguageRequest) {
        if (value.language != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.language)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.countryCode)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse order because this writer fills from the end. The unknown
      // bytes therefore land last, exactly as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UpdateLanguageRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.countryCode)
        if (value.language != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.language)
      }

      override fun decode(reader: ProtoReader): UpdateLanguageRequest {
        var language: String = ""
        var countryCode: String? = null
        // Each recognised tag overwrites its local variable, so a repeated tag keeps its last
        // value. Unrecognised tags are collected and returned as the unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> language = ProtoAdapter.STRING.decode(reader)
            2 -> countryCode = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateLanguageRequest(
          language = language,
          countryCode = countryCode,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are removed. language and countryCode pass through unchanged.
      override fun redact(value: UpdateLanguageRequest): UpdateLanguageRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    inline fun build(body: Builder.() -> Unit): UpdateLanguageRequest = Builder().apply(body).build()
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.language = language
    builder.countryCode = countryCode
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    language: String = this.language,
    countryCode: String? = this.countryCode,
    unknownFields: ByteString = this.unknownFields
  ): UpdateLanguageRequest = UpdateLanguageRequest(
    language = language,
    countryCode = countryCode,
    unknownFields = unknownFields
  )

  /**
   * Unknown bytes take part in equality, so two requests with the same language and country code
   * but different retained unknown fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateLanguageRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (language != other.language) return false
    if (countryCode != other.countryCode) return false
    return true
  }

  /**
   * Cached in the base class's slot with zero as "not computed", so a true hash of zero is
   * recomputed on each call. A null countryCode contributes zero.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + language.hashCode()
      result = result * 37 + (countryCode?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Both strings pass through sanitize before being embedded. language is always shown, while
   * countryCode is left out when null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """language=${sanitize(language)}"""
    if (countryCode != null) result += """countryCode=${sanitize(countryCode)}"""
    return result.joinToString(prefix = "UpdateLanguageRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Defaults mirror the constructor, so build() on an untouched Builder yields a request with an
   * empty language and no country code.
   */
  class Builder : Message.Builder<UpdateLanguageRequest, Builder>() {
    @JvmField
    var language: String = ""

    @JvmField
    var countryCode: String? = null

    fun language(language: String): Builder = apply {
      this.language = language
    }

    fun countryCode(countryCode: String?): Builder = apply {
      this.countryCode = countryCode
    }

    override fun build(): UpdateLanguageRequest = UpdateLanguageRequest(
      language = language,
      countryCode = countryCode,
      unknownFields = buildUnknownFields()
    )
  }
}
