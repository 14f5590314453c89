/*
 * Collects the inputs for a native PIN call and returns the byte array that call produces.
 * requestPin is the public entry point: it gets a mode Enum and an integer setting from the stored
 * context through reflected static methods, reads a provider from a reflected static field named
 * Billing, asks that provider for a layout object for the mode, and fixes a five-minute timeout.
 * computePin then reads the mode's int value plus two ints and two floats from the layout, again
 * by reflection, and passes everything to the native getPin. Each reflected Method is kept in the
 * static ReflectionCache.methodCache map under its own integer key.
 */
package com.stripe.cots.pin.ui;

import android.content.Context;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.support.cache.ReflectionCache;
import com.stripe.cots.pin.LoggableFromNative;
import com.stripe.cots.pin.SecurePinException;
import com.stripe.cots.pin.ZKeyBoxException;
import com.selrifen.securepin.SecurePinAssets;

import java.lang.reflect.Method;
import java.util.Map;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import org.jetbrains.annotations.NotNull;

public final class SecurePinWrapper extends LoggableFromNative {
    /**
     * Two static ints that computePin and requestPin each rewrite on every call; every new value
     * is reduced modulo 128.
     */
    private static int obfuscationSeed = 1;
    private static int obfuscationState;
    /**
     * Holds the context passed in, which requestPin later hands to the reflected lookups for the
     * mode and the setting.
     */
    @NotNull
    private final Context context;

    public SecurePinWrapper(@NotNull Context context) {
        this.context = context;
        // enable receives the application context, while the field keeps the context that was
        // given to the constructor.
        SecurePinAssets.enable(context.getApplicationContext());
    }

    /**
     * Unpacks mode and layout into primitives by reflection and calls getPin; the order matters
     * because getPin needs modeValue, both int slots and both float slots filled before it runs.
     */
    @NotNull
    private byte[] computePin(@NotNull String primaryText, @NotNull String secondaryText, boolean flag,
            @NotNull byte[] data, @NotNull Enum mode, @NotNull String extraText, @NotNull String otherText,
            int timeoutMillis, int setting, @NotNull Object layout) throws SecurePinException,
            ZKeyBoxException {
        try {
            // opaque counter update
            int seed = obfuscationSeed;
            // These three steps add 11 to seed without using the + operator: with seed 1, xorPart
            // is 10, carry is 2, and sum is 8 + 4 = 12, so the state becomes 12.
            int xorPart = seed & ~0xb | ~seed & 0xb;
            int carry = (seed & 0xb) << 1;
            int sum = (xorPart ^ carry) + ((carry & xorPart) << 1);
            obfuscationState = sum % 128;
            int parity = sum % 2;
            Map<Integer, Object> cache;
            int modeValue;
            try {
                cache = ReflectionCache.methodCache;
                Object method = cache.get(-553296551);
                if (method == null) {
                    // getMethod finds only public methods, so the resolved class has to expose a
                    // public no-argument As that returns an Integer.
                    int lookupIndex = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 53;
                    int lookupOffset = 15400 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    method = ((Class) ReflectionCache.resolveClass(lookupIndex, lookupOffset,
                            (char) (24234 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                            .getMethod("As", null);
                    cache.put(-553296551, method);
                }
                // As is invoked on mode itself, so mode must be an instance of the resolved class,
                // otherwise invoke throws IllegalArgumentException and the catch below rethrows
                // it.
                modeValue = (Integer) ((Method) method).invoke(mode, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Slot 0 takes layout's As and slot 1 takes layout's Dashboard; getPin reads them by
            // position, so swapping the two changes what the native side receives.
            int[] intParams = new int[2];
            int firstInt;
            try {
                Object method = cache.get(-716670054);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(36 - MotionEvent.axisFromString(""),
                            15276 - View.combineMeasuredStates(0, 0), (char) (31228 - TextUtils.lastIndexOf("", '0'))))
                            .getMethod("As", null);
                    cache.put(-716670054, method);
                }
                // As and Dashboard are invoked on the same layout object, which must be an
                // instance of the classes resolved for them.
                firstInt = (Integer) ((Method) method).invoke(layout, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            intParams[0] = firstInt;
            int secondInt;
            try {
                Object method = cache.get(-915376720);
                if (method == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    method = ((Class) ReflectionCache.resolveClass((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 37,
                            (android.os.Process.myTid() >> 22) + 15276,
                            (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 31229)))
                            .getMethod("Dashboard", null);
                    cache.put(-915376720, method);
                }
                secondInt = (Integer) ((Method) method).invoke(layout, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            intParams[1] = secondInt;
            // Slot 0 takes layout's Build and slot 1 takes layout's Connect, and both results are
            // unboxed from Float.
            float[] floatParams = new float[2];
            float firstFloat;
            try {
                Object method = cache.get(923086858);
                if (method == null) {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    method = ((Class) ReflectionCache.resolveClass(37 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            15276 - View.MeasureSpec.getSize(0), (char) (TextUtils.getCapsMode("", 0, 0) + 31229)))
                            .getMethod("Build", null);
                    cache.put(923086858, method);
                }
                firstFloat = (Float) ((Method) method).invoke(layout, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            floatParams[0] = firstFloat;
            float secondFloat;
            try {
                Object method = cache.get(-1150178042);
                if (method == null) {
                    int lookupIndex = TextUtils.getTrimmedLength("") + 37;
                    int lookupOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15276;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    method = ((Class) ReflectionCache.resolveClass(lookupIndex, lookupOffset,
                            (char) (31230 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                            .getMethod("Connect", null);
                    cache.put(-1150178042, method);
                }
                secondFloat = (Float) ((Method) method).invoke(layout, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            floatParams[1] = secondFloat;
            // getPin receives the arguments in a different order than computePin does: modeValue
            // first, then otherText before primaryText. requestPin passes empty strings for both
            // extraText and otherText.
            byte[] pin = getPin(modeValue, otherText, primaryText, secondaryText, extraText, timeoutMillis, flag, data,
                    setting, intParams, floatParams);
            int state = obfuscationState;
            // (state & 12) + (state | 12) equals state + 12, so next is state + 11; with state 12
            // this gives 23, which becomes the new seed.
            int next = (state & 0xc) + (state | 0xc) - 1;
            obfuscationSeed = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return pin;
        } catch (Throwable thrown) {
            // Lets SecurePinException, ZKeyBoxException or any other throwable from the reflection
            // or the native call leave the method unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Public static entry point that takes the wrapper explicitly; the lookups run in a fixed
     * order because the layout call needs mode, and computePin needs mode, setting and layout
     * together.
     */
    public static byte[] requestPin(SecurePinWrapper wrapper, String primaryText, String secondaryText, boolean flag,
            byte[] data) throws SecurePinException, ZKeyBoxException {
        try {
            // opaque counter update
            int state = obfuscationState;
            // merged is state ^ 0x25 and doubled is masked * 2, so their sum is state + 37; with
            // state 0 the seed becomes 37.
            int masked = state & 0x25;
            int merged = (state | 0x25) & ~masked;
            int doubled = -(-(masked << 1));
            int sum = (merged & doubled) + (merged | doubled);
            obfuscationSeed = sum % 128;
            int parity = sum % 2;
            Context appContext = wrapper.context;
            Map<Integer, Object> cache;
            Enum mode;
            try {
                Object[] args = {appContext};
                cache = ReflectionCache.methodCache;
                Object method = cache.get(486381892);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 37,
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 15364,
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("As", Context.class);
                    cache.put(486381892, method);
                }
                // The static As is called with the wrapper's context and its result is cast to
                // Enum, which computePin later unpacks into modeValue.
                mode = (Enum) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            Duration.Companion durationCompanion = Duration.Companion;
            // Five minutes in milliseconds is 300000, which fits easily in an int.
            int timeoutMillis = (int) java.util.concurrent.TimeUnit.MINUTES.toMillis(5);
            Context settingContext = wrapper.context;
            int setting;
            try {
                Object[] args = {settingContext};
                Object method = cache.get(91259508);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(KeyEvent.keyCodeFromString("") + 36,
                            15363 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (KeyEvent.getMaxKeyCode() >> 16)))
                            .getMethod("Connect", Context.class);
                    cache.put(91259508, method);
                }
                // The static Connect is called with the same context, and its Integer result is
                // passed to getPin as setting.
                setting = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The field is read through getField(...).get(null) and is not cached, unlike the
            // Method lookups, so the class and the field are resolved again on every call.
            Object provider = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 37,
                    AndroidCharacter.getMirror('0') + 15228, (char) (31228 - TextUtils.indexOf("", '0', 0, 0))))
                    .getField("Billing").get(null);
            Object layout;
            try {
                Object[] args = {mode};
                Object method = cache.get(751436045);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass((android.os.Process.getThreadPriority(0) + 20 >> 6) + 51,
                            15313 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 20935)))
                            .getMethod("Billing",
                            (Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0', 0, 0) + 54,
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 15400,
                            (char) (TextUtils.indexOf("", '0') + 24234)));
                    cache.put(751436045, method);
                }
                // Billing is called on the provider instance with mode as its only argument; its
                // parameter type is a second resolved class that mode must match.
                layout = ((Method) method).invoke(provider, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Both free-text parameters that reach the native call are empty strings on this path,
            // and the five-minute timeout goes through as timeoutMillis.
            byte[] pin = wrapper.computePin(primaryText, secondaryText, flag, data, mode, "", "", timeoutMillis, setting,
                    layout);
            int seed = obfuscationSeed;
            // next works out to seed + 97: with seed 37, shifted is 202 and negated is -68, so
            // next is 134 and the state becomes 6.
            int shifted = (seed ^ 0x61 | seed & 0x61) << 1;
            int negated = -(~seed & 0x61 | seed & ~0x61);
            int next = ((shifted | negated) << 1) - (negated ^ shifted);
            obfuscationState = next % 128;
            int nextParity = next % 2;
            return pin;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Implemented in a native library, and it may throw the two declared checked exceptions;
     * computePin always passes it two-element int and float arrays.
     */
    private final native byte[] getPin(int modeValue, String otherText, String primaryText, String secondaryText,
            String extraText, int timeoutMillis, boolean flag, byte[] data, int setting, int[] intParams,
            float[] floatParams) throws SecurePinException, ZKeyBoxException;

    /**
     * The erased cast lets checked exceptions pass through requestPin and computePin without being
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
