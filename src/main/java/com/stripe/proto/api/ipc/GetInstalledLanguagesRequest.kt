/*
 * Defines a field-less IPC request message for the Wire protobuf runtime. Its companion ADAPTER
 * treats every decoded field as unknown bytes and writes them back unchanged on encode, while
 * equals, hashCode and redact depend on those bytes alone. The type holds no other state, so
 * newBuilder, copy and build only pass the bytes along.
 */
package com.stripe.proto.api.ipc

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class GetInstalledLanguagesRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetInstalledLanguagesRequest, GetInstalledLanguagesRequest.Builder>(ADAPTER,
    unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Without this step, a message built from the builder would lose the bytes and encode as
    // empty.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): GetInstalledLanguagesRequest =
      GetInstalledLanguagesRequest(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetInstalledLanguagesRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached; the unknown bytes are hashed again on each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "GetInstalledLanguagesRequest{}"

  public class Builder : Message.Builder<GetInstalledLanguagesRequest, Builder>() {
    override fun build(): GetInstalledLanguagesRequest =
        GetInstalledLanguagesRequest(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetInstalledLanguagesRequest> = object :
        ProtoAdapter<GetInstalledLanguagesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetInstalledLanguagesRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.ipc.GetInstalledLanguagesRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      // With no unknown bytes the size is 0, matching what encode writes, so an empty request
      // takes no space on the wire.
      override fun encodedSize(`value`: GetInstalledLanguagesRequest): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: GetInstalledLanguagesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetInstalledLanguagesRequest) {
        // Both writers copy the unknown bytes as one block, so their order is kept as decoded.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetInstalledLanguagesRequest {
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        // endMessageAndGetUnknownFields needs the token from the beginMessage call above; it
        // closes this message before its collected bytes are handed over.
        return GetInstalledLanguagesRequest(
          unknownFields = reader.endMessageAndGetUnknownFields(token),
        )
      }

      // Redaction leaves an empty request, equal to GetInstalledLanguagesRequest().
      override fun redact(`value`: GetInstalledLanguagesRequest): GetInstalledLanguagesRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    public inline fun build(block: Builder.() -> Unit): GetInstalledLanguagesRequest =
        Builder().apply(block).build()
  }
}
