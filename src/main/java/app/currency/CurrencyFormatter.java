/*
 * Formats, cleans and parses money amounts as text, and does the BigDecimal arithmetic for
 * currency conversion, all through the static Companion. Typed text passes through a chain of
 * steps. It is first cleaned by normalizeCurrencyText or the CurrencyTextUtils helpers, then
 * formatDisplay caps its length and decimals, then validateNumber checks it. Finally
 * formatMoneyString, formatAmount or formatDecimalAmount produces the display text. Formatted
 * amounts end with getCurrencySymbol, which reads the one static currencyCode field. setCurrency
 * and setCurrencyKey overwrite that field, so a change affects every later call from any caller.
 * Most fixed text comes from numbered StringLookup ids rather than literals.
 */
package app.currency;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.res.StringIds;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import resources.ResourcesHelper;
import app.core.CurrencyTextUtils;
import app.core.NumberParser;

import dk.weldabex.android.mb1.feature.currency.model.CurrencyExchangeRate;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import belnora.StringLookup;

public abstract class CurrencyFormatter {
    /**
     * Both fields hold the same Companion instance, so code using either name reaches the same
     * methods.
     */
    public static final Companion companion = new Companion(null);
    /** The name the rate rows read the companion by. */
    public static final Companion Companion = companion;
    /**
     * Process-wide value that starts as looked-up string 16569 and changes only through
     * setCurrencyCode.
     */
    private static String currencyCode = StringLookup.resolveString(16569);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final String getCurrencyPrefix() {
            return StringLookup.resolveString(7532) + getCurrencySymbol();
        }

        /**
         * Reached only through formatPrefixed, when the separator from string 7518 sits at index
         * 0. substring(1) drops that first character, and looked-up string 7508 takes its place.
         */
        private final String reformatPrefix(String amount) {
            String substring = amount.substring(1);
            return StringLookup.resolveString(7508) + substring;
        }

        private final String normalizeDecimal(String value) {
            return StringsKt.replace(value, StringLookup.resolveString(7509), StringLookup.resolveString(7510), false);
        }

        /**
         * Grouping is on, and the separators come from a Locale built from two looked-up strings.
         * Extra fraction digits are rounded with DecimalFormat's default HALF_EVEN mode.
         * minDecimals pads with zeros, so 5 with minDecimals 2 prints five, the locale's decimal
         * separator and 00.
         */
        private final String formatNumber(Number value, int minDecimals) {
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.setDecimalFormatSymbols(new DecimalFormatSymbols(new Locale(StringLookup.resolveString(7511), StringLookup.resolveString(7512))));
            decimalFormat.setGroupingUsed(true);
            decimalFormat.setMinimumFractionDigits(minDecimals);
            // Set after the minimum, so a minimum above two from countDecimalPlaces is lowered to
            // two.
            decimalFormat.setMaximumFractionDigits(2);
            return decimalFormat.format(value);
        }

        private final String formatAmount(String str) {
            if (str.length() == 0) {
                return StringLookup.resolveString(7504);
            }
            try {
                BigDecimal bigDecimal = new BigDecimal(normalizeDecimal(str));
                // compareTo ignores scale, so 0.00 counts as zero. It yields string 7504, the same
                // result as empty or unparseable input.
                if (BigDecimal.ZERO.compareTo(bigDecimal) == 0) {
                    return StringLookup.resolveString(7504);
                }
                return formatNumber(bigDecimal, 2) + getCurrencySymbol();
            } catch (Exception unused) {
                return StringLookup.resolveString(7504);
            }
        }

        private final String formatDecimalAmount(String str) {
            StringBuilder sb;
            if (str.length() == 0) {
                return StringLookup.resolveString(7505);
            }
            try {
                // Parsing happens before the trailing-comma check, so text that BigDecimal rejects
                // goes to the catch and yields string 7505 in either branch.
                BigDecimal bigDecimal = new BigDecimal(normalizeDecimal(str));
                // A trailing comma means the user is still typing the decimals
                if (StringsKt.last(str) == ',') {
                    sb = new StringBuilder();
                    // With zero minimum decimals, a whole number shows no forced fraction.
                    // Looked-up string 7506 goes between the number and the symbol.
                    sb.append(formatNumber(bigDecimal, 0));
                    sb.append(StringLookup.resolveString(7506));
                    sb.append(getCurrencySymbol());
                } else {
                    sb = new StringBuilder();
                    // The minimum fraction width follows the digits typed after the separator in
                    // the raw text.
                    sb.append(formatNumber(bigDecimal, CurrencyTextUtils.companion.countDecimalPlaces(str)));
                    sb.append(getCurrencySymbol());
                }
                return sb.toString();
            } catch (Exception unused) {
                return StringLookup.resolveString(7505);
            }
        }

        private final String sanitize(String str) {
            // Only the first match of regex 7525 is replaced with string 7526; any later matches
            // stay.
            return new Regex(StringLookup.resolveString(7525)).replaceFirst(str, StringLookup.resolveString(7526));
        }

        private final String normalizeCurrencyText(String str) {
            if (str.length() == 0) {
                return StringLookup.resolveString(7520);
            }
            // The symbol preceded by a dot is replaced before the bare symbol. If the bare symbol
            // were replaced first, the dot would be left behind. A third replacement turns 7523
            // into 7524.
            return StringsKt.replace(StringsKt.replace(StringsKt.replace(str, "." + getCurrencySymbol(), StringLookup.resolveString(7521), false), getCurrencySymbol(), StringLookup.resolveString(7522), false), StringLookup.resolveString(7523), StringLookup.resolveString(7524), false);
        }

        private final String truncateToLength(String str) {
            // Text without a separator keeps at most its first nine characters.
            if (str.length() <= 9) {
                return str;
            }
            String substring = str.substring(0, 9);
            return substring;
        }

        private final String formatPrefixed(String str) {
            return truncateAfterSeparator(reformatPrefix(str));
        }

        private final String formatLongAmount(String str, boolean extended) {
            // The integer part may hold at most 9 digits, or 12 in extended mode
            List parts = StringsKt.split(str, new String[]{StringLookup.resolveString(7513)}, false, 0);
            // Over the limit, the whole value becomes string 7514 instead of being cut. Within the
            // limit, truncateAfterSeparator trims the decimals. For example, a ten-digit integer
            // part is rejected unless extended is true, and a thirteen-digit one is always
            // rejected.
            return (extended || ((String) parts.get(0)).length() <= 9) ? (extended && ((String) parts.get(0)).length() > 12) ? StringLookup.resolveString(7514) : truncateAfterSeparator(str) : StringLookup.resolveString(7514);
        }

        private final String truncateAfterSeparator(String str) {
            // Keeps the separator and at most two characters after it
            int limit = StringsKt.indexOf(str, StringLookup.resolveString(7516), 0, false) + 3;
            // Example: a separator at index 2 gives a limit of 5, so a seven-character value keeps
            // its first five characters.
            if (str.length() <= limit) {
                return str;
            }
            String substring = str.substring(0, limit);
            return substring;
        }

        private final String formatDisplay(String str, boolean extended) {
            // Null or empty input returns string 7519 before any other step.
            if (str == null || str.length() == 0) {
                return StringLookup.resolveString(7519);
            }
            String sanitized = sanitize(str);
            String separator = StringLookup.resolveString(7518);
            int separatorIndex = StringsKt.indexOf(sanitized, separator, 0, false);
            // The separator's position picks the branch. With none, the value is capped at nine
            // characters. At the start, the leading character is swapped and the decimals are cut.
            // Anywhere else, the integer-part limit of formatLongAmount applies.
            return separatorIndex < 0 ? truncateToLength(sanitized) : separatorIndex == 0 ? formatPrefixed(sanitized) : formatLongAmount(sanitized, extended);
        }

        public static String formatDisplayValue$default(Companion companion, String str, boolean extended, int mask, Object marker) {
            // Kotlin default-argument bridge: when the 2 bit of mask is set, extended was omitted
            // and becomes false.
            if ((mask & 2) != 0) {
                extended = false;
            }
            return companion.formatDisplayValue(str, extended);
        }

        public final String formatDisplayValue(String str, boolean extended) {
            CurrencyTextUtils.Companion textUtils = CurrencyTextUtils.companion;
            // Leading-dot and extra-comma cleanup run before formatDisplay, validation runs after
            // it, and formatMoneyString produces the final text.
            return textUtils.formatMoneyString(textUtils.validateNumber(formatDisplay(textUtils.removeExtraCommas(textUtils.normalizeLeadingDot(str)), extended)));
        }

        public final String formatAmountText(String str) {
            CurrencyTextUtils.Companion textUtils = CurrencyTextUtils.companion;
            // Unlike formatDisplayValue, this strips the symbol first and removes extra commas
            // after formatDisplay. With extended false, a value that has a separator and more than
            // nine integer digits becomes string 7514 before formatAmount sees it.
            return formatAmount(textUtils.validateNumber(textUtils.removeExtraCommas(formatDisplay(normalizeCurrencyText(str), false))));
        }

        public final String formatAmountOrEmpty(String str, boolean appendSymbolWhenEmpty) {
            String normalizeCurrencyText = normalizeCurrencyText(str);
            CurrencyTextUtils.Companion textUtils = CurrencyTextUtils.companion;
            String formatDecimalAmount = formatDecimalAmount(textUtils.validateNumber(formatDisplay(textUtils.removeExtraCommas(normalizeCurrencyText), false)));
            // The symbol is added only when formatting gave empty text and the caller asked for
            // it. A non-empty result is returned unchanged.
            if (formatDecimalAmount.length() == 0 && appendSymbolWhenEmpty) {
                StringBuilder sb = new StringBuilder();
                sb.append(formatDecimalAmount);
                sb.append(getCurrencySymbol());
                formatDecimalAmount = sb.toString();
            }
            return formatDecimalAmount;
        }

        public final BigDecimal parseAmount(String str) {
            // Strips a trailing currency code, replaces 7537 with 7538 and turns commas into dots.
            // It then parses with 0.0 given to NumberParser as the default. BigDecimal.valueOf
            // keeps the double's decimal text, so 12.5 becomes 12.5.
            return BigDecimal.valueOf(NumberParser.parseOrDefault(StringsKt.replace(StringsKt.replace(StringsKt.removeSuffix(str, getCurrencySymbol()), StringLookup.resolveString(7537), StringLookup.resolveString(7538), false), ',', '.', false), 0.0));
        }

        public final BigDecimal multiplyAmounts(BigDecimal bigDecimal, BigDecimal bigDecimal2) {
            BigDecimal multiply = bigDecimal2.multiply(bigDecimal);
            if (multiply != null) {
                // Rounds to two decimals with HALF_EVEN: 2.5 × 1.01 = 2.525 becomes 2.52, while
                // 2.535 would become 2.54.
                return multiply.setScale(2, RoundingMode.HALF_EVEN);
            }
            return null;
        }

        public final BigDecimal divideRates(CurrencyExchangeRate currencyExchangeRate, CurrencyExchangeRate currencyExchangeRate2) {
            // Divides the first middle rate by the second to nine decimals with HALF_EVEN, so 100
            // and 3 give 33.333333333. A zero divisor makes BigDecimal throw ArithmeticException.
            BigDecimal divide = currencyExchangeRate.getMiddleRate().divide(currencyExchangeRate2.getMiddleRate(), 9, RoundingMode.HALF_EVEN);
            return divide;
        }

        /** The name the calculator normalizes the typed amount under: the currency text without its symbol. */
        public final String normalizeAmountInput(String str) {
            return normalizeCurrencyText(str);
        }

        /** The currency code, read through the companion as the amount field does. */
        public final String getCurrencyCode() {
            return CurrencyFormatter.getCurrencyCode();
        }

        public final String getCurrencySymbol() {
            return CurrencyFormatter.getCurrencyCode();
        }

        public final CurrencyExchangeRate createEmptyRate(Context context) {
            String string = context.getString(StringIds.baseCurrencyCode);
            String string2 = context.getString(StringIds.baseCurrencyName);
            // String.valueOf(100.0f) gives "100.0", so this BigDecimal has scale 1. The date is
            // the current time.
            return new CurrencyExchangeRate(string, string2, new Date(System.currentTimeMillis()), new BigDecimal(String.valueOf(100.0f)), StringLookup.resolveString(7542));
        }

        public final Drawable loadFlagDrawable(String str, Context context) {
            Resources resources = context.getResources();
            String packageName = context.getPackageName();
            Locale locale = Locale.getDefault();
            String lowerCase = str.toLowerCase(locale);
            // With null type and package, the whole string is resolved as one fully qualified name
            // made of the package name, string 7547 and the lowercased code. An identifier of 0
            // means there is no match, so null is returned.
            int identifier = resources.getIdentifier(packageName + StringLookup.resolveString(7547) + lowerCase, (String) null, (String) null);
            if (identifier != 0) {
                return ResourcesHelper.getDrawable(context, identifier);
            }
            return null;
        }

        public final void setCurrencyKey(String str) {
            StringBuilder sb = new StringBuilder();
            // Stores looked-up string 7550 followed by the key, so every later symbol carries that
            // prefix.
            sb.append(StringLookup.resolveString(7550));
            sb.append(str);
            setCurrency(sb.toString());
        }

        public final void setCurrency(String str) {
            CurrencyFormatter.setCurrencyCode(str);
        }
    }

    public static final String getCurrencyCode() {
        return currencyCode;
    }

    public static final void setCurrencyCode(String str) {
        currencyCode = str;
    }
}
