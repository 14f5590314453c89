/*
 * Plays one of two prebuilt tones for an alert type. The constructor makes both tones once through
 * ToneGenerator. playAlert gets the type's index by calling a method on AudioAlertType whose name
 * is built from nameBytes. That index goes through NameDecoder's switch map to pick a tone, and
 * the tone is played on a new static AudioTrack that releases itself when done. Failures, checked
 * ones included, leave the method unchecked through rethrow.
 */
package com.s.q;

import android.media.AudioTrack;

import com.media.audio.AudioChunk;
import com.stripe.jvmcore.hardware.status.AudioAlertType;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

@Singleton
public final class AudioAlarmPlayer implements AlarmPlayer {
    private static int seed;
    /**
     * playAlert builds the reflective method name from this table.
     */
    private static byte[] nameBytes;
    @NotNull
    private final AudioChunk successTone;
    @NotNull
    private final AudioChunk alertTone;

    static {
        // Runs before any instance exists, so nameBytes is set before playAlert reads it; the
        // Marker and the simple name are created and then thrown away.
        initNames();
        new Marker((byte) 0);
        Reflection.getOrCreateKotlinClass(AudioAlarmPlayer.class).getSimpleName();
    }

    static void initNames() {
        nameBytes = new byte[]{74, -102, 82, 17, 4, -13, 6, 6, -12, 12};
        seed = 149;
    }

    @Override
    public final void playAlert(@NotNull AudioAlertType audioAlertType) {
        try {
            // Reading this field loads NameDecoder, which fills the map on first use.
            int[] switchMap = NameDecoder.$SwitchMap$com$stripe$jvmcore$hardware$status$AudioAlertType;
            int ordinal;
            try {
                // Decodes a method name and invokes it reflectively to get the alert type's index.
                byte[] encoded = nameBytes;
                // Builds a seven-byte name; each byte after the first comes from the one before
                // plus the next nameBytes entry, starting at index 4, minus one.
                byte[] decoded = new byte[7];
                int value = 4;
                decode:
                {
                    byte step;
                    int index;
                    int count;
                    if (encoded == null) {
                        step = 7;
                        index = 4;
                        count = 0;
                    } else {
                        index = 4;
                        value = 111;
                        decoded[0] = (byte) value;
                        count = 1;
                        if (count == 7) {
                            break decode;
                        }
                        step = encoded[index];
                    }
                    while (true) {
                        value = value + step - 1;
                        index++;
                        decoded[count] = (byte) value;
                        count++;
                        if (count == 7) {
                            break;
                        }
                        step = encoded[index];
                    }
                }
                // A null parameter-type array means a method with no arguments; its Integer result
                // is the index into switchMap.
                ordinal = (Integer) AudioAlertType.class.getMethod(new String(decoded, 0), null).invoke(audioAlertType, null);
            } catch (Throwable e) {
                // Reflective failures wrap the real exception as their cause, so the cause is
                // thrown when there is one.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            AudioChunk tone;
            // Slot 1 selects the success tone and slot 2 the alert tone; any type left at 0 in the
            // map falls to the default.
            switch (switchMap[ordinal]) {
                case 1:
                    tone = this.successTone;
                    break;
                case 2:
                    tone = this.alertTone;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Transfer mode 0 is AudioTrack.MODE_STATIC and performance mode 1 is low latency; the
            // buffer holds exactly one tone's bytes.
            AudioTrack track = new AudioTrack.Builder()
                    .setAudioFormat(tone.format)
                    .setBufferSizeInBytes(tone.payload.length)
                    .setTransferMode(0)
                    .setPerformanceMode(1)
                    .build();
            // The track is released once the whole tone has played.
            track.setNotificationMarkerPosition(track.getBufferSizeInFrames());
            // Each call makes a new track, and this listener frees it at the marker, so tracks do
            // not pile up.
            track.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
                @Override
                public void onMarkerReached(AudioTrack played) {
                    played.release();
                }

                @Override
                public void onPeriodicNotification(AudioTrack played) {
                }
            });
            byte[] samples = tone.payload;
            // In static mode the data must be written before play starts.
            track.write(samples, 0, samples.length);
            track.play();
        } catch (Throwable t) {
            // Rethrows the original throwable unchanged and unwrapped.
            throw rethrow(t);
        }
    }

    @Inject
    public AudioAlarmPlayer(@NotNull ToneGenerator toneGenerator) {
        // A single beep of 500 ms at 1500 Hz and full volume.
        this.successTone = toneGenerator.createTone(500, 1500.0d, 1.0f);
        // Two beeps separated by a silent pause.
        this.alertTone = toneGenerator
                .createTone(200, 750.0d, 1.0f)
                .concat(toneGenerator.createTone(200, 0.0d, 0.0f))
                .concat(toneGenerator.createTone(200, 750.0d, 1.0f));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The byte argument is ignored, and the public constructor only calls the private one.
     */
    static final class Marker {
        public Marker(byte b) {
            this();
        }

        private Marker() {
        }
    }

    /**
     * Maps each AudioAlertType index to a tone slot, 1 or 2, for playAlert; the same reflective
     * method supplies the index here and there.
     */
    public static final class NameDecoder {
        private static int nameSeed;
        private static byte[] nameBytes;
        public static final int[] $SwitchMap$com$stripe$jvmcore$hardware$status$AudioAlertType;

        static {
            try {
                initNames();
                // Sized to every enum constant; a constant not set below stays 0.
                int[] map = new int[AudioAlertType.values().length];
                try {
                    AudioAlertType type = AudioAlertType.SUCCESS;
                    int ordinal;
                    try {
                        Object[] name = new Object[1];
                        decodeName(name);
                        // decodeName is deterministic and gives the same method name on both
                        // calls.
                        ordinal = (Integer) AudioAlertType.class.getMethod((String) name[0], null).invoke(type, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    map[ordinal] = 1;
                } catch (NoSuchFieldError e) {
                }
                try {
                    AudioAlertType type = AudioAlertType.ALERT;
                    int ordinal;
                    try {
                        Object[] name = new Object[1];
                        decodeName(name);
                        ordinal = (Integer) AudioAlertType.class.getMethod((String) name[0], null).invoke(type, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    map[ordinal] = 2;
                } catch (NoSuchFieldError e) {
                }
                $SwitchMap$com$stripe$jvmcore$hardware$status$AudioAlertType = map;
            } catch (Throwable t) {
                // Any other failure ends class initialization, which the runtime reports as
                // ExceptionInInitializerError.
                throw rethrow(t);
            }
        }

        static void initNames() {
            nameBytes = new byte[]{89, -116, 33, -15, -4, 13, -6, -6, 12, -12};
            nameSeed = 115;
        }

        /**
         * Writes a seven-character name into result[0]; each byte after the first is the previous
         * one minus the next nameBytes entry, from index 4, minus one.
         */
        private static void decodeName(Object[] result) {
            byte[] encoded = nameBytes;
            byte[] decoded = new byte[7];
            int value = 111;
            int index = 4;
            int count;
            if (encoded == null) {
                count = 0;
                value = value - 6 - 1;
                index++;
            } else {
                count = 0;
            }
            while (true) {
                decoded[count] = (byte) value;
                if (count == 6) {
                    result[0] = new String(decoded, 0);
                    return;
                }
                count++;
                value = value - encoded[index] - 1;
                index++;
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
