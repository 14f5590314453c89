package app.clock;

public interface Clock2 {
	long currentTimeMillis();
}
