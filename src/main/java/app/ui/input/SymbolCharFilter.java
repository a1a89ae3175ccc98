/*
 * Supplies an InputFilter that replaces an insertion with a looked-up string when it contains a
 * blocked character type. Otherwise it returns null and the edit stands.
 */
package app.ui.input;

import android.text.InputFilter;
import android.text.Spanned;

import belnora.StringLookup;

public final class SymbolCharFilter {

    public static final SymbolCharFilter instance = new SymbolCharFilter();

    private SymbolCharFilter() {
    }

    private static final CharSequence findBlockedChar(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rejects non-spacing marks, surrogates and other symbols.
        int type;
        // Each char is checked on its own, so a character outside the basic plane, such as an
        // emoji, is caught through its surrogate halves.
        for (int index = start; index < end; ++index) {
            type = Character.getType(source.charAt(index));
            if (type == Character.NON_SPACING_MARK || type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return StringLookup.resolveString(14134);
            }
        }
        return null;
    }

    public final InputFilter getFilter() {
        return (source, start, end, dest, dstart, dend) -> findBlockedChar(source, start, end, dest, dstart, dend);
    }
}
