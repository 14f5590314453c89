package securepin_;

/**
 * Entry into the native library securepin_, which the program does not carry: its class-init
 * code is not available, so every call fails with an error that says so.
 */
public final class Loader {

    public static void l(int id) {
        throw new UnsatisfiedLinkError("securepin_ native class init " + id + " is not available");
    }
}
