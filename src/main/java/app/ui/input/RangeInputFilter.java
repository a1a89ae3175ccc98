package app.ui.input;

import kotlin.jvm.internal.Intrinsics;

import android.text.InputFilter;
import android.text.Spanned;

import app.logging.AppLog;

import belnora.StringLookup;

/**
 * Accepts a deletion, and any other edit only if the resulting number falls inside [min, max];
 * the bounds may be given in either order.
 */
public final class RangeInputFilter implements InputFilter {

    public static final Companion Companion = new Companion();

    private int min;
    private int max;
    private static final String tag = RangeInputFilter.class.getSimpleName();

    public RangeInputFilter() {
    }

    public RangeInputFilter(int from, int to) {
        this.min = from;
        this.max = to;
    }

    /**
     * Inclusive range check that works whichever bound is larger, e.g. (10, 1, 5) and (1, 10, 5)
     * both pass.
     */
    private final boolean isInRange(int a, int b, int c) {
        if (b > a) {
            return (a <= c && c <= b);
        } else {
            return (b <= c && c <= a);
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, StringLookup.resolveString(13513));
        Intrinsics.checkNotNullParameter(dest, StringLookup.resolveString(13514));
        // A deletion is let through, so the field can be cleared; the submit handler checks the
        // value.
        if (start == end) return null;
        try {
            // Builds the text the field would hold after the edit, with dest[dstart, dend)
            // replaced by source[start, end), and checks that number.
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            if (isInRange(min, max, input)) return null;
        } catch (Exception e) {
            // Non-numeric or overflowing input lands here and falls through to rejection.
            AppLog.logError(tag, e.getMessage());
        }
        return StringLookup.resolveString(13515);
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
