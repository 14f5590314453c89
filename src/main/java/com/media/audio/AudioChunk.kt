package com.media.audio

import android.media.AudioFormat
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Audio data of one format together with its duration.
 */
class AudioChunk private constructor(
    @JvmField internal val format: AudioFormat,
    private val duration: Duration,
    @JvmField internal val payload: ByteArray,
) {
    /** For the Java callers, which give the duration in milliseconds; the last argument only sets this constructor apart. */
    internal constructor(format: AudioFormat, durationMillis: Long, payload: ByteArray, marker: Byte) :
        this(format, durationMillis.milliseconds, payload)

    /**
     * Durations add and payloads are appended in order. Formats that differ throw
     * IllegalArgumentException.
     */
    @JvmName("concat")
    operator fun plus(other: AudioChunk): AudioChunk {
        require(format == other.format) { "AudioFormat must match: $format != ${other.format}" }
        return AudioChunk(format, duration + other.duration, payload + other.payload)
    }
}
