/*
 * Tells a caller whether enough time has passed since the previous call, with one second as the
 * default interval.
 */
package app.core;

import app.logging.AppLog;

import belnora.StringLookup;

public class RateLimiter {
    private static final String tag = null;
    /**
     * Time of the last call, whether it was allowed or refused. It starts at 0, so the first call
     * always proceeds.
     */
    private long lastTimeMillis;
    private final long intervalMillis;

    public RateLimiter(long intervalMillis) {
        this.lastTimeMillis = 0L;
        this.intervalMillis = intervalMillis;
    }

    static {
        StringLookup.registerClass(RateLimiter.class, 94);
    }

    public RateLimiter() {
        this(1000L);
    }

    public boolean shouldProceed() {
        long millis = System.currentTimeMillis();
        long minimumLastTime = this.lastTimeMillis + this.intervalMillis;
        // The time is stored before the check, so a refused call also restarts the wait. With 1000
        // ms, calls at 5000, 5600 and 6300 give true, false and false, because the third is
        // measured from 5600.
        this.lastTimeMillis = millis;
        if (millis < minimumLastTime) {
            AppLog.logDebug(tag, StringLookup.resolveString(7311));
            return false;
        }
        return true;
    }

    /** {@link #shouldProceed} under the name the payment slip screen calls. */
    public boolean tryAcquire() {
        return shouldProceed();
    }

    /** The name the card list's click guard asks by: {@link #shouldProceed()}. */
    public boolean getCanProceed() {
        return shouldProceed();
    }
}
