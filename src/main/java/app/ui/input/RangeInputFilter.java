package app.ui.input;

import kotlin.jvm.internal.Intrinsics;

import android.text.InputFilter;
import android.text.Spanned;

import app.logging.AppLog;

import belnora.StringLookup;

/**
 * Accepts an edit only if the resulting number falls inside [min, max]; the bounds may be given in
 * either order.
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
        try {
            // Appends the inserted text to the whole current content, so an edit in the middle of
            // the field is still checked as if it were typed at the end.
            int input = Integer.parseInt(dest + source.toString());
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
