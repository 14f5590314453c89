/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate by forwarding each test call to a
 * static method named Build, which is looked up by reflection on a class returned by
 * Resolver.resolveClass. The Method is resolved once, cached in Resolver.methodCache under a fixed
 * key and reused. Its Boolean result becomes the predicate's answer, and exceptions from the
 * target are rethrown as themselves, unchecked.
 */
package com.s.adapters;

import android.graphics.Color;
import android.os.SystemClock;

import com.s.runtime.Resolver;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {

    public FunctionPredicate(Function1 delegate) {
        this.delegate = delegate;
    }

    private final Function1 delegate;

    @Override
    public final boolean test(Object t) {
        try {
            Function1 function = this.delegate;
            try {
                Object[] params = new Object[]{function, t};
                Map<Integer, Object> cache = Resolver.methodCache;
                Object method = cache.get(-1704007853);
                if (method == null) {
                    // elapsedRealtimeNanos is positive once the device has booted, so the sign
                    // term is 1 and classIndex becomes 34.
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    int classIndex = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 33;
                    int colorValue = 0;
                    // Color.red(0) is 0, so classKey becomes 10020.
                    int red = Color.red(colorValue);
                    int classKey = 10020 - red;
                    int pidBits = (int) (android.os.Process.myPid() >> 22);
                    char ch = (char) pidBits;
                    method = ((Class) Resolver.resolveClass(classIndex, classKey, ch)).getDeclaredMethod("Build", Function1.class, Object.class);
                    cache.put(-1704007853, method);
                }

                // The Boolean result is unboxed on return, so a null from the target would raise
                // NullPointerException here.
                return (Boolean) ((Method) method).invoke((Object) null, params);
            } catch (Throwable e) {
                // The cause is the target's own exception when invoke wrapped it; lookup failures
                // have no cause and are rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }

                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast is erased, so checked throwables escape test even though it declares
     * none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
