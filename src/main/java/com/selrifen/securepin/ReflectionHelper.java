package com.selrifen.securepin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import securepin_.Loader;

public final class ReflectionHelper {

    /**
     * Looks up a field of the given class by name in native code.
     *
     * @param clazz     the class that declares the field
     * @param fieldName the name of the field
     * @return the matching field
     * @throws NoSuchFieldException if the class has no such field
     */
    public static native Field getField(Class clazz, String fieldName) throws NoSuchFieldException;

    /**
     * Looks up a method of the given class by name and parameter types in native code.
     *
     * @param clazz      the class that declares the method
     * @param methodName the name of the method
     * @param paramTypes the parameter types used to pick the method
     * @return the matching method
     * @throws NoSuchMethodException if the class has no such method
     */
    public static native Method getMethod(Class clazz, String methodName, Class... paramTypes) throws NoSuchMethodException;

    static {
        System.loadLibrary("securepin_");
        Loader.l(701448984);
    }
}
