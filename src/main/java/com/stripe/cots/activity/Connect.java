/*
 * Relays each animation frame to a static method named Billing, which is found by reflection on a
 * class returned by ReflectionCache.resolveClass, passing the stored target and the animator. The
 * Method object is looked up on the first frame and then kept in the static
 * ReflectionCache.methodCache map, so later frames skip the lookup. Any failure is rethrown
 * unchecked, and a reflective wrapper is first replaced by its cause.
 */
package com.stripe.cots.activity;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.support.cache.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

public final class Connect implements ValueAnimator.AnimatorUpdateListener {
    private final Object target;

    public Connect(Object target) {
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        try {
            Object receiver = target;
            try {
                Object[] args = {receiver, animator};
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                // The map is static and also used by Terminal and SecurePinWrapper, so this key
                // has to stay distinct from the keys they use.
                Object method = cache.get(-2126910182);
                if (method == null) {
                    // resolve the static handler reflectively and cache it
                    method = ((Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0') + 68,
                            2699 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 29380)))
                            .getDeclaredMethod("Billing",
                            (Class) ReflectionCache.resolveClass(35 - TextUtils.indexOf("", "", 0),
                            4171 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)), ValueAnimator.class);
                    cache.put(-2126910182, method);
                }
                ((Method) method).invoke(null, args);
                return;
            } catch (Throwable error) {
                // Method.invoke wraps an exception thrown by the handler in
                // InvocationTargetException, and throwing getCause() surfaces the handler's own
                // exception instead of that wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, escapes without a
     * throws clause; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
