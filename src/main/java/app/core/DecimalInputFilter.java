/*
 * Restricts what can be typed into a signed decimal number field. Before the key listener's own
 * digit filtering runs, the edited text is checked: it must keep at most one separator, must not
 * start with one (or have one right after a leading minus), and must leave no more than two
 * characters after it. The separators come from the default locale's currency format, so they may
 * differ from the locale given to the constructor.
 */
package app.core;

import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import belnora.StringLookup;

public abstract class DecimalInputFilter extends DigitsKeyListener {
    /**
     * The default locale's currency format. The cast to DecimalFormat below assumes
     * getCurrencyInstance returns that type.
     */
    final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
    protected final char decimalSeparator;
    final DecimalFormatSymbols decimalSymbols = ((DecimalFormat) this.currencyFormat).getDecimalFormatSymbols();
    protected final char groupingSeparator;

    public DecimalInputFilter(Locale locale) {
        super(locale);
        this.decimalSeparator = this.decimalSymbols.getDecimalSeparator();
        this.groupingSeparator = this.decimalSymbols.getGroupingSeparator();
    }

    @Override
    public int getInputType() {
        // A bit mask. It combines TYPE_CLASS_NUMBER with TYPE_NUMBER_FLAG_SIGNED and
        // TYPE_NUMBER_FLAG_DECIMAL.
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }

    private boolean hasInvalidSeparators(String input) {
        // Decimal and grouping separators are counted together, so one of each already makes two
        // and is rejected.
        int separatorCount = 0;
        
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == decimalSeparator || c == groupingSeparator) {
                separatorCount++;
            }
        }

        // A separator may not be the first character, nor directly follow a leading minus sign.
        if (input.length() > 0) {
            char first = input.charAt(0);
            if (first == decimalSeparator || first == groupingSeparator) {
                return true;
            }
            if (first == '-' && input.length() >= 2) {
                char second = input.charAt(1);
                if (second == decimalSeparator || second == groupingSeparator) {
                    return true;
                }
            }
        }

        if (separatorCount > 1) {
            return true;
        }

        return hasMisplacedSeparator(input);
    }

    /**
     * The count check before this leaves at most one separator. If ',' is one, "12,34" has it at 2
     * with length 5, and 2+3 < 5 is false, so it passes; "12,345" (length 6) fails. The absent
     * separator's -1 gives 2, which is below the length of any text long enough to fail.
     */
    private boolean hasMisplacedSeparator(String input) {
        int decimalPos = input.indexOf(decimalSeparator);
        int groupingPos = input.indexOf(groupingSeparator);
        if (decimalPos > -1 || groupingPos > -1) {
            // more than two characters follow both positions (a missing separator counts as -1)
            return (decimalPos + 3 < input.length() && groupingPos + 3 < input.length());
        }
        return false;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only insertions and replacements are checked; a pure deletion (end equal to start) goes
        // straight to the parent filter.
        if (end > start) {
            String destString = dest.toString();
            // Splices the new characters over dstart..dend to get the text as it would read after
            // the edit.
            String modifiedText = destString.substring(0, dstart) + source.subSequence(start, end) + destString.substring(dend);
            
            if (hasInvalidSeparators(modifiedText)) {
                // A rejected edit is replaced by a fixed text, wrapped as a SpannableString when
                // the source carries spans.
                if (source instanceof Spanned) {
                    return new SpannableString(StringLookup.resolveString(7624));
                }
                return StringLookup.resolveString(7624);
            }
        }

        return super.filter(source, start, end, dest, dstart, dend);
    }
}
