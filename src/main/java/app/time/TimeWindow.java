package app.time;

/** Whether a moment lies within a window of seconds before now. */
public final class TimeWindow {
    public static final TimeWindow companion = new TimeWindow();

    private TimeWindow() {
    }

    public boolean isWithin(long timestampMillis, int windowSeconds) {
        long age = System.currentTimeMillis() - timestampMillis;
        return age >= 0 && age < windowSeconds * 1000L;
    }
}
