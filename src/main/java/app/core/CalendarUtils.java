/*
 * Sets Calendar fields from (field, value) pairs, and uses that to clear a calendar's time of day
 * in place.
 */
package app.core;

import java.util.Calendar;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

import belnora.StringLookup;

public abstract class CalendarUtils {
    // Fields 11..14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
    public static final void resetTimeFields(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, StringLookup.resolveString(7318));
        // Example: 14:35:20.123 becomes 00:00:00.000 on the same day, and the date fields stay as
        // they were.
        setFields(calendar, TuplesKt.to(11, 0), TuplesKt.to(12, 0), TuplesKt.to(13, 0), TuplesKt.to(14, 0));
    }

    public static final void setFields(Calendar calendar, Pair... fields) {
        Intrinsics.checkNotNullParameter(calendar, StringLookup.resolveString(7319));
        Intrinsics.checkNotNullParameter(fields, StringLookup.resolveString(7320));
        // Pairs are applied in the given order. Each half must be a Number, or the cast throws
        // ClassCastException.
        for (Pair pair : fields) {
            calendar.set(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue());
        }
    }
}
