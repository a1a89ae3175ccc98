/*
 * Sends single connection-info records through a client created for a resolved API name. Sends are
 * throttled by the time of the last successful one, held in an AtomicLong.
 */
package app.bridge;

import android.content.Context;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import belnora.StringLookup;

public final class ThrottledLogger {
    private final app.auth2.SessionFactory clearcutLogger;
    /**
     * -1 means no send has succeeded yet; otherwise it holds a SystemClock.elapsedRealtime()
     * reading, which counts from boot and does not jump with wall-clock changes.
     */
    private final AtomicLong lastLogMillis = new AtomicLong(-1);

    ThrottledLogger(Context context, String str) {
        this.clearcutLogger = app.auth2.ClientFactory.createClient(context, app.auth2.ClientOptions.builder().setApiName(StringLookup.resolveString(5545)).build());
    }

    public static ThrottledLogger create(Context context) {
        return new ThrottledLogger(context, StringLookup.resolveString(5546));
    }

    // Sends at most one record per 30 minutes; the time is stored once sending succeeds.
    public final synchronized void logThrottled(int i, int i2, long j, long j2) {
        AtomicLong atomicLong = this.lastLogMillis;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // With the last send at 1,000,000 ms, a call at 2,800,001 sends because the gap of
        // 1,800,001 exceeds 1,800,000, while a call at 2,800,000 does not.
        if (atomicLong.get() == -1 || elapsedRealtime - this.lastLogMillis.get() > TimeUnit.MINUTES.toMillis(30)) {
            this.clearcutLogger.execute(new app.auth2.ConnectionList(0, Arrays.asList(new app.auth2.ConnectionInfo(i, i2, 0, j, j2, null, null, 0, -1))))
                    .addOnSuccessListener(result -> this.lastLogMillis.set(elapsedRealtime));
        }
    }
}
