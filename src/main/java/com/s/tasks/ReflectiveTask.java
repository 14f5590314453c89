/*
 * A Runnable singleton that calls a static no-argument method by reflection when run. The class
 * comes from Resolver.resolveClass, and the method name is built by decodeName from nameData. The
 * Method is looked up once, cached in Resolver.methodCache under a fixed key and reused.
 * Exceptions from the target are unwrapped and rethrown unchecked.
 */
package com.s.tasks;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

import com.s.runtime.Resolver;

import java.lang.reflect.Method;
import java.util.Map;

public final class ReflectiveTask implements Runnable {
    /**
     * Set by initNameData from the static initializer and read only by decodeName.
     */
    private static byte[] nameData;
    private static int nameKey;

    // Rebuilds a method name from nameData and stores it in out[0]
    private static void decodeName(byte offset, byte start, int shrink, Object[] out) {
        int index = 3 - start * 3;
        int cut = shrink * 4;
        byte[] data = nameData;
        int value = 68 - offset * 3;
        byte[] chars = new byte[9 - cut];
        int last = 8 - cut;
        int pos;
        if (data == null) {
            value = last + value + 7;
            pos = 0;
        } else {
            pos = 0;
        }

        while(true) {
            chars[pos] = (byte) value;
            if (pos == last) {
                // With high byte 0, each byte becomes one char of the name.
                out[0] = new String(chars, 0);
                return;
            }

            ++index;
            ++pos;
            value = value + data[index] + 7;
        }
    }

    /**
     * Built before the static block below runs, which is fine because nameData is read only inside
     * run, after class initialization.
     */
    public static final ReflectiveTask INSTANCE = new ReflectiveTask();

    static {
        initNameData();
    }

    static void initNameData() {
        nameData = new byte[]{};
        nameKey = 162;
    }
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void run() {
        try {
            try {
                Map<Integer, Object> cache = Resolver.methodCache;
                Object method;
                if ((method = cache.get(1014525500)) == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    // getMaxVolume returns a positive value, so the sign term is 1 and classIndex
                    // is 20.
                    int classIndex = 21 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1));
                    int classKey = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11823;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // Scroll friction is positive, so classTag is 22794 - 1 = 22793.
                    char classTag = (char) (22794 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)));
                    // decodeText runs only on a cache miss, so the name is rebuilt only while no
                    // Method is cached under this key.
                    method = ((Class) Resolver.resolveClass(classIndex, classKey, classTag)).getDeclaredMethod(decodeText(), (Class[]) null);
                    cache.put(1014525500, method);
                }

                ((Method) method).invoke((Object) null, (Object[]) null);
            } catch (Throwable e) {
                // The target's own exception is rethrown when invoke wrapped it; lookup failures
                // pass through as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }

                throw e;
            }
        } catch (Throwable undeclared) {
            // Lets checked throwables leave run, which declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Calls decodeName with all-zero arguments and returns the string it leaves in the array.
     */
    private static String decodeText() {
        Object[] result = new Object[]{null};
        decodeName((byte) 0, (byte) 0, (byte) 0, result);
        return (String) result[0];
    }


}
