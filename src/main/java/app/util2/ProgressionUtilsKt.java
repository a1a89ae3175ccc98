/*
 * Computes the last value an integer progression from start toward end actually reaches with the
 * given step.
 */
package app.util2;

import belnora.StringLookup;

public abstract class ProgressionUtilsKt {
    private static final int floorMod(int value, int modulus) {
        int remainder = value % modulus;
        return remainder >= 0 ? remainder : remainder + modulus;
    }

    private static final int modularDifference(int first, int second, int modulus) {
        return floorMod(floorMod(first, modulus) - floorMod(second, modulus), modulus);
    }

    public static final int progressionLast(int start, int end, int step) {
        if (step > 0) {
            // For example, start 0, end 10 and step 3 give a difference of 1, so the result is 9.
            return start < end ? end - modularDifference(end, start, step) : end;
        }
        // A zero step throws.
        if (step >= 0) {
            throw new IllegalArgumentException(StringLookup.get(13975));
        }
        return start > end ? end + modularDifference(start, end, -step) : end;
    }
}
