// Stand-in for the Visa acceptance thin client's card reader type (the SDK is served by no
// registry): the reader the project hands to the kernel stand-in.
package com.visa.vac.tc.emvconverter;

import android.app.Activity;

public abstract class EmvReader {
    public abstract boolean start();

    public abstract void updateActivity(Activity activity);

    public abstract void stop();

    public abstract boolean isCardPresent();

    public abstract int getInterfaceType();

    public abstract int getActiveInterface();

    public abstract byte[] sendAndReceive(byte[] data) throws Exception;

    public abstract void sendCancel();
}
