/*
 * Makes mono 16-bit PCM sine tones at the device's output sample rate. The constructor reads that
 * rate once from AudioManager, and every tone uses it.
 */
package com.s.q;

import android.media.AudioFormat;
import android.media.AudioManager;

import com.media.audio.AudioChunk;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class ToneGenerator {
    private final int sampleRate;

    @Inject
    public ToneGenerator(@NotNull AudioManager audioManager) {
        // parseInt throws NumberFormatException if the property is not a number.
        String property = audioManager.getProperty("android.media.property.OUTPUT_SAMPLE_RATE");
        Integer parsedRate;
        parsedRate = property != null ? Integer.parseInt(property) : null;
        if (parsedRate != null) {
            // A reported rate of 0 counts as missing, so the 44100 default applies.
            parsedRate = parsedRate == 0 ? null : parsedRate;
        }
        this.sampleRate = parsedRate != null ? parsedRate : 44100;
    }

    @NotNull
    public final AudioChunk createTone(long duration, double frequency, float volume) {
        // A NaN volume fails both comparisons and is rejected.
        if (0.0f <= volume && volume <= 1.0f) {
            AudioFormat format = new AudioFormat.Builder()
                    .setSampleRate(this.sampleRate)
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .build();
            // Duration is in milliseconds: 500 ms at 44100 Hz gives 22050 samples, which is 44100
            // bytes.
            int sampleCount = (int) (duration * this.sampleRate / 1000.0f);
            byte[] samples = new byte[sampleCount * 2];
            // 16-bit little-endian sine samples.
            for (int index = 0; index < sampleCount; index++) {
                // A frequency or volume of 0 gives all-zero samples, the silence used between
                // beeps; the peak of 32767 fits in a short.
                short sample = (short) (Math.sin(index * 2 * Math.PI * (frequency / this.sampleRate)) * 32767.0d * volume);
                int offset = index * 2;
                samples[offset] = (byte) sample;
                samples[offset + 1] = (byte) (sample >>> 8);
            }
            return new AudioChunk(format, duration, samples, (byte) 0);
        } else {
            String message = "Volume must be between 0 and 1";
            Throwable exception;
            try {
                // The exception is built reflectively, and failures in building it are rethrown
                // unwrapped.
                exception = IllegalArgumentException.class
                        .getDeclaredConstructor(String.class)
                        .newInstance(message);
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(ex);
            }
            throw rethrow(exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
