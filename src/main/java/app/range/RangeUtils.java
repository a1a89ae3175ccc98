/*
 * Static helpers that build and rescale int progressions and clamp ints and longs to bounds.
 */
package app.range;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

abstract class RangeUtils extends RangeChecks {
    public static IntProgression downTo(int start, int end) {
        return IntProgression.Companion.create(start, end, -1);
    }

    /**
     * Keeps the direction and bounds and swaps in a new step size: downTo(10, 1) with step 3
     * becomes 10, 7, 4, 1. A step of zero or below is refused before the sign is applied.
     */
    public static IntProgression withStep(IntProgression progression, int step) {
        Intrinsics.checkNotNullParameter(progression, StringLookup.resolveString(4105));
        RangeChecks.requireWithValue(step > 0, step);
        IntProgression.IntProgressionCompanion companion = IntProgression.Companion;
        int first = progression.getFirst();
        int last = progression.getLast();
        if (progression.getStep() <= 0) {
            step = -step;
        }
        return companion.create(first, last, step);
    }

    /**
     * Half-open, so until(0, 3) gives 0..2. An end of Integer.MIN_VALUE would wrap to MAX_VALUE on
     * end - 1, so the empty range is returned instead.
     */
    public static IntRange until(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return IntRange.Companion2.getEmpty();
        }
        return new IntRange(start, end - 1);
    }

    public static int coerceAtLeastInt(int value, int minimum) {
        if (value < minimum) {
            return minimum;
        }
        return value;
    }

    public static long coerceAtLeastLong(long value, long minimum) {
        if (value < minimum) {
            return minimum;
        }
        return value;
    }

    public static int coerceAtMostInt(int value, int maximum) {
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    public static long coerceAtMostLong(long value, long maximum) {
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    /**
     * Clamps start into end..step and throws when end exceeds step. Start 15, end 0, step 10 gives
     * 10; start -5 gives 0.
     */
    public static int coerceInInt(int start, int end, int step) {
        if (end > step) {
            throw new IllegalArgumentException(StringLookup.resolveString(4101) + step + StringLookup.resolveString(4102) + end + '.');
        }
        return start < end ? end : start > step ? step : start;
    }

    /**
     * Applies the same clamping rule to longs.
     */
    public static long coerceInLong(long start, long end, long step) {
        if (end > step) {
            throw new IllegalArgumentException(StringLookup.resolveString(4103) + step + StringLookup.resolveString(4104) + end + '.');
        }
        return start < end ? end : start > step ? step : start;
    }
}
