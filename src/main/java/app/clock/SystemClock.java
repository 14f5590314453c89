/*
 * Reads the system wall clock for Clock users through one shared instance, which the first
 * getInstance call creates.
 */
package app.clock;

public class SystemClock implements Clock{
    private static SystemClock instance = null;

    private SystemClock() {
    }

    public static SystemClock getInstance() {
        if (instance == null)
            instance = new SystemClock();
        return instance;
    }

    @Override
    public long currentTimeMillis() {
        // Milliseconds since the Unix epoch.
        return System.currentTimeMillis();
    }
}
