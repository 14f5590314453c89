/*
 * Defines a proto3 Wire message with one optional nested Talkback session status, sitting in the
 * "updateMessage" oneof. The nested status has a three-value session type enum. Each message is
 * immutable and keeps unrecognised wire bytes in unknownFields; the Builder, copy and newBuilder
 * are the ways to derive changed instances. Each companion ADAPTER measures, encodes, decodes and
 * redacts its type, and the outer adapter delegates the nested field to
 * TalkbackSessionStatus.ADAPTER. Decoding fills local variables tag by tag and only then builds
 * the immutable instance.
 */
package com.stripe.proto.api.ipc

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Contains data to notify the application of updates related to accessibility.
 */
class AccessibilityUpdate(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.ipc.AccessibilityUpdate${'$'}TalkbackSessionStatus#ADAPTER",
    oneofName = "updateMessage",
    schemaIndex = 0
  )
  @JvmField
  val talkbackSessionStatus: TalkbackSessionStatus? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AccessibilityUpdate, AccessibilityUpdate.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries over the unknown bytes as well as the field, so newBuilder().build() re-encodes to the
   * same bytes.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.talkbackSessionStatus = talkbackSessionStatus
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(talkbackSessionStatus: TalkbackSessionStatus? = this.talkbackSessionStatus,
      unknownFields: ByteString = this.unknownFields): AccessibilityUpdate =
      AccessibilityUpdate(talkbackSessionStatus, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AccessibilityUpdate) return false
    // Unknown bytes count toward equality, so two updates with the same status but different
    // preserved unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (talkbackSessionStatus != other.talkbackSessionStatus) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, where 0 means not yet computed, so a result that is
    // itself 0 is recomputed on every call. The hash is the unknown-field hash times 37 plus the
    // status hash, and a null status adds 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (talkbackSessionStatus?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null status is left out, so an empty update prints as "AccessibilityUpdate{}".
    if (talkbackSessionStatus != null) result += """talkbackSessionStatus=$talkbackSessionStatus"""
    return result.joinToString(prefix = "AccessibilityUpdate{", separator = ", ", postfix = "}")
  }

  /**
   * Status of the Talkback accessibility service.
   */
  class TalkbackSessionStatus(
    @field:WireField(
      tag = 1,
      adapter =
      "com.stripe.proto.api.ipc.AccessibilityUpdate${'$'}TalkbackSessionStatus${'$'}SessionType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    @JvmField
    val sessionType: SessionType = TalkbackSessionStatus.SessionType.NONE,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<TalkbackSessionStatus, TalkbackSessionStatus.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.sessionType = sessionType
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(sessionType: SessionType = this.sessionType, unknownFields: ByteString =
        this.unknownFields): TalkbackSessionStatus =
        TalkbackSessionStatus(sessionType, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TalkbackSessionStatus) return false
      // Like the outer equals, this compares preserved unknown bytes before the enum value.
      if (unknownFields != other.unknownFields) return false
      if (sessionType != other.sessionType) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // sessionType is non-null, so its hash is added without a null check.
        result = result * 37 + sessionType.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Always printed, even for NONE, because the field cannot be null.
      result += """sessionType=$sessionType"""
      return result.joinToString(prefix = "TalkbackSessionStatus{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<TalkbackSessionStatus, Builder>() {
      @JvmField
      var sessionType: SessionType = TalkbackSessionStatus.SessionType.NONE

      fun sessionType(sessionType: SessionType): Builder {
        this.sessionType = sessionType
        return this
      }

      override fun build(): TalkbackSessionStatus = TalkbackSessionStatus(sessionType,
          buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TalkbackSessionStatus> = object : ProtoAdapter<TalkbackSessionStatus>(
        FieldEncoding.LENGTH_DELIMITED,
        TalkbackSessionStatus::class,
        "type.googleapis.com/com.stripe.proto.api.ipc.AccessibilityUpdate.TalkbackSessionStatus",
        PROTO_3,
        null,
        "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
      ) {
        // NONE is the proto3 default and is marked OMIT_IDENTITY, so it adds nothing. A default
        // status therefore sizes to just its unknown bytes, and HEADPHONES adds the tagged varint.
        override fun encodedSize(value: TalkbackSessionStatus): Int {
          var size = value.unknownFields.size
          if (value.sessionType != TalkbackSessionStatus.SessionType.NONE) size +=
              TalkbackSessionStatus.SessionType.ADAPTER.encodedSizeWithTag(1, value.sessionType)
          return size
        }

        override fun encode(writer: ProtoWriter, value: TalkbackSessionStatus) {
          // This check must match the one in encodedSize, or the size written for the enclosing
          // message would not match the bytes that follow it.
          if (value.sessionType != TalkbackSessionStatus.SessionType.NONE) {
            TalkbackSessionStatus.SessionType.ADAPTER.encodeWithTag(writer, 1, value.sessionType)
          }
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: TalkbackSessionStatus) {
          // The reverse writer builds output from the end backwards, so writing unknown bytes
          // first puts them after field 1. This gives the same layout as the forward encoder.
          writer.writeBytes(value.unknownFields)
          if (value.sessionType != TalkbackSessionStatus.SessionType.NONE) {
            TalkbackSessionStatus.SessionType.ADAPTER.encodeWithTag(writer, 1, value.sessionType)
          }
        }

        override fun decode(reader: ProtoReader): TalkbackSessionStatus {
          // Starts at NONE, so a status without tag 1 decodes to NONE, matching the omission in
          // encode.
          var sessionType: SessionType = TalkbackSessionStatus.SessionType.NONE
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                sessionType = TalkbackSessionStatus.SessionType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // An unmapped number such as 7 makes the enum adapter throw. It is kept as a
                // varint unknown field, so re-encoding still carries it while sessionType keeps
                // its earlier value.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return TalkbackSessionStatus(
              sessionType = sessionType,
              unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are dropped; the session type is kept.
        override fun redact(value: TalkbackSessionStatus): TalkbackSessionStatus =
            value.copy(
              unknownFields = ByteString.EMPTY
            )
      }

      private const val serialVersionUID: Long = 0L

      /**
       * Runs the block on a fresh Builder and builds, so fields the block does not set stay at
       * their defaults.
       */
      inline fun build(body: Builder.() -> Unit): TalkbackSessionStatus = Builder().apply(body).build()
    }

    /**
     * Type of the Talkback session.
     */
    enum class SessionType(
      override val value: Int
    ) : WireEnum {
      /**
       * Value 0 is the identity passed to the enum adapter and the value omitted on the wire.
       */
      NONE(0),

      HEADPHONES(1),

      SPEAKER(2);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SessionType> = object : EnumAdapter<SessionType>(SessionType::class,
            PROTO_3, NONE) {
          override fun fromValue(value: Int): SessionType? = SessionType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): SessionType? = when (value) {
          0 -> NONE
          1 -> HEADPHONES
          2 -> SPEAKER
          else -> null
        }
      }
    }
  }

  class Builder : Message.Builder<AccessibilityUpdate, Builder>() {
    @JvmField
    var talkbackSessionStatus: TalkbackSessionStatus? = null

    /**
     * Passing null clears the field, and build() then yields an update with no status.
     */
    fun talkbackSessionStatus(talkbackSessionStatus: TalkbackSessionStatus?): Builder {
      this.talkbackSessionStatus = talkbackSessionStatus
      return this
    }

    override fun build(): AccessibilityUpdate = AccessibilityUpdate(talkbackSessionStatus,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AccessibilityUpdate> = object : ProtoAdapter<AccessibilityUpdate>(
      FieldEncoding.LENGTH_DELIMITED,
      AccessibilityUpdate::class,
      "type.googleapis.com/com.stripe.proto.api.ipc.AccessibilityUpdate",
      PROTO_3,
      null,
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      override fun encodedSize(value: AccessibilityUpdate): Int {
        var size = value.unknownFields.size
        // The nullable status is handed straight to the nested adapter, which contributes no bytes
        // for null, so an empty update sizes to its unknown bytes alone.
        size += TalkbackSessionStatus.ADAPTER.encodedSizeWithTag(1, value.talkbackSessionStatus)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AccessibilityUpdate) {
        // Field 1 goes before the unknown bytes; encodedSize must count exactly these pieces.
        TalkbackSessionStatus.ADAPTER.encodeWithTag(writer, 1, value.talkbackSessionStatus)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: AccessibilityUpdate) {
        writer.writeBytes(value.unknownFields)
        // Mirrors the forward encoder in reverse so that both writers produce the same byte order.
        TalkbackSessionStatus.ADAPTER.encodeWithTag(writer, 1, value.talkbackSessionStatus)
      }

      override fun decode(reader: ProtoReader): AccessibilityUpdate {
        var talkbackSessionStatus: TalkbackSessionStatus? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence replaces the earlier value rather than merging with it, so the
            // last occurrence on the wire wins.
            1 -> talkbackSessionStatus = TalkbackSessionStatus.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The status stays null when tag 1 is absent, so absence survives a decode and encode
        // round trip.
        return AccessibilityUpdate(
            talkbackSessionStatus = talkbackSessionStatus,
            unknownFields = unknownFields
        )
      }

      // Redacts the nested status through its own adapter, which drops its unknown bytes too. A
      // null status stays null.
      override fun redact(value: AccessibilityUpdate): AccessibilityUpdate = value.copy(
        talkbackSessionStatus = value.talkbackSessionStatus?.let(TalkbackSessionStatus.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Same builder shortcut as the nested one, producing an AccessibilityUpdate from a configured
     * Builder.
     */
    inline fun build(body: Builder.() -> Unit): AccessibilityUpdate = Builder().apply(body).build()
  }
}
