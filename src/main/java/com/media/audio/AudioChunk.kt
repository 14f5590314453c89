package com.media.audio

import android.media.AudioFormat
import kotlin.time.Duration

/**
 * Audio data of one format together with its duration.
 */
class AudioChunk private constructor(
    internal val format: AudioFormat,
    private val duration: Duration,
    internal val payload: ByteArray,
) {
    /**
     * Durations add and payloads are appended in order. Formats that differ throw
     * IllegalArgumentException.
     */
    operator fun plus(other: AudioChunk): AudioChunk {
        require(format == other.format) { "AudioFormat must match: $format != ${other.format}" }
        return AudioChunk(format, duration + other.duration, payload + other.payload)
    }
}
