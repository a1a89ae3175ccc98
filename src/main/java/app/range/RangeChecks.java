package app.range;

import C9.j_2;

import belnora.StringLookup;

abstract class RangeChecks {
    /**
     * Throws IllegalArgumentException naming the step when value is false.
     */
    public static final void requireWithValue(boolean value, Number step) {
        j_2.e(step, StringLookup.resolveString(4079));
        if (!value) {
            throw new IllegalArgumentException(StringLookup.resolveString(4080) + step + '.');
        }
    }
}
