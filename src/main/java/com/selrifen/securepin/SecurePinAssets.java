package com.selrifen.securepin;

import android.content.Context;
import android.content.res.AssetManager;

import java.lang.ref.WeakReference;

import securepin_.Loader;

/**
 * Prepare assets for access inside Secure Pin's native code.
 */
public class SecurePinAssets {

    public static String LOG_TAG;
    private static WeakReference<AssetManager> assets;

    static {
        System.loadLibrary("securepin_");
        Loader.l(-781215622);
        $securepin_$COI();
    }

    private static native void $securepin_$COI();

    /**
     * Enable resources in the assets directory that need to be accessed by Secure Pin.
     *
     * @param context the context whose assets are made available to native code
     */
    public static native void enable(Context context);

    private static native void enableNative();

    /**
     * Given an asset file name, gives the asset's size in bytes.
     *
     * @param asset The asset file name (ex: "image.png").
     * @return The asset's size in bytes.
     */
    private static native int getAssetFileSize(String asset);

    /**
     * Given an asset file name, returns its data.
     * @param asset The asset file name (ex: "image.png").
     * @return The Asset's contents in a byte array.
     */
    private static native byte[] getAssetFile(String asset);

    private static native int getPreferredAssetSize(String the_asset, int a_width, int a_height);
}
