/*
 * Checks the ToneGenerator's output length, pitch and volume limit, what the alarm player writes
 * to AudioTrack for two alert types, and that AudioChunks join only when their formats match.
 */
package com.s.q

import android.content.Context
import android.media.AudioManager
import com.media.audio.AudioChunk
import com.stripe.jvmcore.hardware.status.AudioAlertType
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAudioTrack

@RunWith(RobolectricTestRunner::class)
class AudioAlarmPlayerTest {
    private val generator = ToneGeneratorFactory.create(Provider {
        RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }).get() as ToneGenerator

    @Test
    fun toneHasTheLengthAndPitchAsked() {
        val samples = generator.createTone(500, 1500.0, 1f).payload
        // 500 ms gives 44100 bytes, which is 22050 two-byte samples, or 44100 samples a second.
        assertEquals(2 * 22050, samples.size)
        // Odd indexes are the high bytes of little-endian samples, so a negative high byte
        // followed by a non-negative one marks an upward zero crossing; 1500 Hz over 0.5 s gives
        // about 750 of them.
        val rises = (1 until samples.size / 2).count {
            samples[2 * it + 1] >= 0 && samples[2 * it - 1] < 0
        }
        assertEquals(750.0, rises.toDouble(), 2.0)
        // A volume of 2f is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { generator.createTone(10, 440.0, 2f) }
    }

    @Test
    fun playerPlaysTheSuccessAndAlertTones() {
        val written = mutableListOf<Int>()
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> written.add(data.size) }
        val player = AudioAlarmPlayerFactory.create(Provider { generator }).get() as AlarmPlayer
        player.playAlert(AudioAlertType.SUCCESS)
        player.playAlert(AudioAlertType.ALERT)
        // SUCCESS writes one buffer of 22050 samples, and ALERT writes 52920 bytes, that is 3 ×
        // 8820 samples of two bytes each.
        assertEquals(listOf(2 * 22050, 3 * 2 * 8820), written)
    }

    @Test
    fun chunksOfDifferentFormatsDoNotJoin() {
        val tone = generator.createTone(10, 440.0, 1f)
        // Joining a chunk with itself doubles the payload.
        assertEquals(2 * tone.payload.size, (tone + tone).payload.size)
        val other = android.media.AudioFormat.Builder().setSampleRate(8000).build()
        // An 8000 Hz format differs from the tone's format, so plus throws.
        assertThrows(IllegalArgumentException::class.java) { tone + AudioChunk(other, 10, ByteArray(2), 0) }
    }
}
