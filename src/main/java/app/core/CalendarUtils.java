package app.core;

import java.util.Calendar;

import kotlin.Pair;

import jvminternal.Intrinsics;
import kotlincore.PairFactory;

import belnora.StringLookup;

public abstract class CalendarUtils {
    // Fields 11..14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
    public static final void resetTimeFields(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, StringLookup.resolveString(7318));
        setFields(calendar, PairFactory.create(11, 0), PairFactory.create(12, 0), PairFactory.create(13, 0), PairFactory.create(14, 0));
    }

    /**
     * Each pair is (field, value), applied in order, so a later pair for the same field wins.
     */
    public static final void setFields(Calendar calendar, Pair... fields) {
        Intrinsics.checkNotNullParameter(calendar, StringLookup.resolveString(7319));
        Intrinsics.checkNotNullParameter(fields, StringLookup.resolveString(7320));
        for (Pair pair : fields) {
            calendar.set(((Number) pair.c()).intValue(), ((Number) pair.d()).intValue());
        }
    }
}
