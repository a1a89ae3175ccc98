/*
 * Holds one precondition check that throws IllegalArgumentException, with the step appended, when
 * its condition is false.
 */
package app.range;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

abstract class RangeChecks {
    public static final void requireWithValue(boolean value, Number step) {
        Intrinsics.checkNotNullParameter(step, StringLookup.resolveString(4079));
        if (!value) {
            throw new IllegalArgumentException(StringLookup.resolveString(4080) + step + '.');
        }
    }
}
