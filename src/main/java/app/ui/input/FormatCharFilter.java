/*
 * Supplies an InputFilter that replaces an insertion with a looked-up string when any inserted
 * character is a control character. Otherwise it returns null, which lets the edit through
 * unchanged.
 */
package app.ui.input;

import android.text.InputFilter;
import android.text.Spanned;

import belnora.StringLookup;

public final class FormatCharFilter {

    public static final FormatCharFilter instance = new FormatCharFilter();

    private FormatCharFilter() {
    }

    private static final CharSequence findFormatChar(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rejects control characters.
        for (int index = start; index < end; ++index)
            if (Character.getType(source.charAt(index)) == Character.CONTROL) return StringLookup.resolveString(13637);
        return null;
    }

    public final InputFilter getFilter() {
        // Each call returns a new filter, and none of them holds state.
        return (source, start, end, dest, dstart, dend) -> findFormatChar(source, start, end, dest, dstart, dend);
    }
}
