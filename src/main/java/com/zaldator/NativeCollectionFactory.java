/*
 * Creates new React Native writable arrays and maps through the one shared object held in
 * INSTANCE.
 */
package com.zaldator;

import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

/** Friendly native collection factories */
public final class NativeCollectionFactory {
    public static final NativeCollectionFactory INSTANCE;

    public final WritableArray newArray() {
        return new WritableNativeArray();
    }

    public final WritableMap newMap() {
        return new WritableNativeMap();
    }

    /**
     * Kept private so the object built in the static block is the only one this class creates.
     */
    private NativeCollectionFactory() {
    }

    static {
        INSTANCE = new NativeCollectionFactory();
    }
}
