package com.selrifen.securepin;

import securepin_.Loader;

public class SecurePinAnimations {

    /**
     * Set the custom animations that will be used in Secure Pin.
     *
     * @param enter    The resource ID of an animation resource to use for the incoming
     *                 view.
     * @param exit     The resource ID of an animation resource to use for the outgoing
     *                 view.
     * @param popEnter The resource ID of an animation resource to use for the popping in
     * @param popExit  The resource ID of an animation resource to use for the popping
     *                 out
     */
    public static native void setAnimations(int enter, int exit, int popEnter, int popExit);

    static {
        System.loadLibrary("securepin_");
        Loader.l(-52226023);
    }
}
