/*
 * Keeps the latest ZalneRiaArgs together with a caller-supplied timestamp in volatile fields and
 * returns them as a Kotlin Pair.
 */
package app.state2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import launch.ZalneRiaArgs;

import belnora.StringLookup;

public final class TimestampedValueStore {

  public static final TimestampedValueStore INSTANCE = new TimestampedValueStore();
  private static volatile ZalneRiaArgs value = null;
  /**
   * Before any setValue, the pair returned holds a null value and 0.
   */
  private static volatile long timestamp = 0L;

  private TimestampedValueStore() {
  }

  public final Pair<ZalneRiaArgs, Long> getValueWithTimestamp() {
    return new Pair<>(value, Long.valueOf(timestamp));
  }

  public final void setValue(ZalneRiaArgs newValue, long ts) {
    Intrinsics.checkNotNullParameter(newValue, StringLookup.resolveString(15092));
    value = newValue;
    // The timestamp is stored as given; no clock is read here.
    timestamp = ts;
  }

  /** Keeps a value with the time it was kept, under the name the push entry uses. */
  public static void store(ZalneRiaArgs newValue, long ts) {
    INSTANCE.setValue(newValue, ts);
  }
}
