// Stand-in for the Visa acceptance thin client's helpers (the SDK is served by no registry):
// only the members the project calls, written from its callers.
package com.visa.vac.tc.emvconverter;

public final class Utils {

    /** An EMV tag as four upper-case hex digits: (short) 0x9F02 gives "9F02". */
    public static String shortToString(short tag) {
        return String.format("%04X", tag & 0xFFFF);
    }

    /** Drops leading "00" bytes of a hex tag: "009C" gives "9C". */
    public static String trimLeadingZero(String hex) {
        while (hex.length() > 2 && hex.startsWith("00")) {
            hex = hex.substring(2);
        }
        return hex;
    }

    public static String getHexString(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }

    public static byte[] fromHex(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }

    /** Tag, BER length and value. */
    public static byte[] toTlv(String tag, byte[] value) {
        byte[] t = fromHex(tag);
        int n = value.length;
        byte[] len = n < 0x80 ? new byte[]{(byte) n}
                : n < 0x100 ? new byte[]{(byte) 0x81, (byte) n}
                : new byte[]{(byte) 0x82, (byte) (n >> 8), (byte) n};
        byte[] out = new byte[t.length + len.length + n];
        System.arraycopy(t, 0, out, 0, t.length);
        System.arraycopy(len, 0, out, t.length, len.length);
        System.arraycopy(value, 0, out, t.length + len.length, n);
        return out;
    }

    public static void arrayCopy(byte[] src, short srcOff, byte[] dest, short destOff, short length) {
        System.arraycopy(src, srcOff, dest, destOff, length);
    }
}
