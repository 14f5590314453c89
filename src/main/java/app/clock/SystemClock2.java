package app.clock;

public class SystemClock2 implements Clock2{
    private static SystemClock2 instance = null;

    private SystemClock2() {
    }

    public static SystemClock2 getInstance() {
        if (instance == null)
            instance = new SystemClock2();
        return instance;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
