/*
 * Records timing samples in microseconds, keeping a running count, sum, minimum and maximum that
 * reset after a one-second gap or every 500 samples. forName returns one cached tracker per key
 * while TimerGate is enabled, and NoOpSink's instance otherwise. A caller invokes start and then
 * close, which passes the elapsed time through recordSince into element.
 */
package app.handlers;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TimingTracker implements Closeable {

  private static final Map instances;
  private final String name;
  private int count;
  private double sum;
  private long startNanos;
  private long lastNanos;
  private long minValue;
  private long maxValue;

  static {
    instances = new HashMap();
  }

  private TimingTracker(String s) {
    // The minimum starts at the int maximum and the maximum at the int minimum, so the first
    // sample replaces both.
    minValue = 0x7fffffff;
    maxValue = 0x80000000;
    count = 0;
    sum = 0.0D;
    startNanos = 0L;
    name = s;
  }

  TimingTracker(String s, SealedBaseA marker) {
    this(belnora.StringLookup.resolveString(6267));
  }

  private void resetStats() {
    count = 0;
    sum = 0.0D;
    startNanos = 0L;
    minValue = 0x7fffffff;
    maxValue = 0x80000000;
  }

  /**
   * The map is checked and filled under the looked-up key, so repeated calls return the same
   * tracker for as long as it stays in the map.
   */
  public static TimingTracker forName(String s) {
    TimerGate.ensureLoaded();
    if (TimerGate.isEnabled()) {
      String key = belnora.StringLookup.resolveString(6268);
      if (instances.get(key) == null) {
        instances.put(key, new TimingTracker(key));
      }
      return (TimingTracker)instances.get(key);
    }
    return NoOpSink.getInstance();
  }

  public void close() {
    // Also reached when a reset inside element has cleared startNanos between start and close.
    if (startNanos == 0L) {
      throw new IllegalStateException(belnora.StringLookup.resolveString(6269));
    }
    recordSince(startNanos);
  }

  public TimingTracker start() {
    startNanos = SystemClock.elapsedRealtimeNanos() / 1000L;
    return this;
  }

  public void element(long l) {
    long l1 = SystemClock.elapsedRealtimeNanos() / 1000L;
    // A gap of 1,000,000 µs or more since the previous sample clears the stats first; lastNanos
    // itself is never reset.
    if (lastNanos != 0L) {
      long l2 = l1 - lastNanos;
      if (l2 >= 1000000L) resetStats();
    }
    lastNanos = l1;
    count = 1 + count;
    sum = l + sum;
    minValue = Math.min(minValue, l);
    maxValue = Math.max(maxValue, l);
    // For example, at count 50 with sum 6000 the average slot is 120; at count 500 this report
    // runs before the reset below.
    if (count % 50 == 0) {
      Locale locale = Locale.US;
      Object aobj[] = new Object[6];
      aobj[0] = name;
      aobj[1] = Long.valueOf(l);
      aobj[2] = Integer.valueOf(count);
      aobj[3] = Long.valueOf(minValue);
      aobj[4] = Long.valueOf(maxValue);
      aobj[5] = Integer.valueOf((int)(sum / (double)count));
      String.format(locale, belnora.StringLookup.resolveString(6270), aobj);
      TimerGate.ensureLoaded();
    }
    if (count % 500 == 0) {
      resetStats();
    }
  }

  public void recordSince(long l) {
    element(SystemClock.elapsedRealtimeNanos() / 1000L - l);
  }


}
