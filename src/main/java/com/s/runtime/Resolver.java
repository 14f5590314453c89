package com.s.runtime;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves classes whose names the code keeps hidden. Those names are not available in this
 * program, so every lookup fails with an exception that says so.
 */
public final class Resolver {
    public static final Map<Integer, Object> methodCache = new HashMap<>();

    public static Object resolveClass(int a, int b, char c) throws ClassNotFoundException {
        throw new ClassNotFoundException("hidden class name (" + a + ", " + b + ", " + (int) c + ") is not available");
    }
}
