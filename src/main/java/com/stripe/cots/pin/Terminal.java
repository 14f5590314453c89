/*
 * Adapts a Kotlin Function1 into a java.util.function.Predicate by handing each test call to a
 * static method named Dashboard, which is found by reflection and takes the function and the
 * tested value. The resolved Method is stored in the shared ReflectionCache.methodCache under its
 * own key, so only the first call pays for the lookup. Errors are unwrapped from their reflective
 * wrapper and rethrown unchecked.
 */
package com.stripe.cots.pin;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.support.cache.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class Terminal implements Predicate {
    private final Function1 function;

    public Terminal(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object value) {
        try {
            Function1 callback = function;
            try {
                Object[] args = {callback, value};
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                // This key must not collide with the keys that Connect and SecurePinWrapper use in
                // the same static map.
                Object method = cache.get(-879764498);
                if (method == null) {
                    // resolve the static predicate implementation reflectively and cache it
                    method = ((Class) ReflectionCache.resolveClass(TextUtils.getCapsMode("", 0, 0) + 31,
                            KeyEvent.normalizeMetaState(0) + 14899, (char) Color.blue(0)))
                            .getDeclaredMethod("Dashboard", Function1.class, Object.class);
                    cache.put(-879764498, method);
                }
                // The static handler is invoked with a null receiver, and its Object result is
                // cast to Boolean and then auto-unboxed into the primitive return value.
                return (Boolean) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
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
     * Because the generic cast is erased, any Throwable passes through test unchanged, even though
     * Predicate.test declares no checked exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
