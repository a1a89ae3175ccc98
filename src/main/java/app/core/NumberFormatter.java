/*
 * Cleans and formats amount text typed by the user. Cleaning steps (dot cleanup, integer-part
 * truncation, comma trimming) feed validateNumber. Its output goes to one of four formatters,
 * which parse a BigDecimal and print it with grouping and at most two decimals, using one fixed
 * locale's symbols. Empty, zero or unparseable input mostly collapses to a fixed text instead of
 * throwing. The static methods forward to the shared NumberFormatHelper, except parse, which
 * throws on bad input.
 */
package app.core;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import belnora.StringLookup;

public abstract class NumberFormatter {
    public static final NumberFormatHelper INSTANCE = new NumberFormatHelper(null);

    /** An amount text with two decimals, as the transaction details' header shows it. */
    public static String format(String amount) {
        return INSTANCE.formatMoney(amount);
    }


    public static final class NumberFormatHelper {

        public /* synthetic */ NumberFormatHelper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private NumberFormatHelper() {
        }

        /**
         * Empty text, a value that compares equal to zero at any scale, and text BigDecimal
         * rejects all return the same fixed text. Other values get two decimals plus a fixed
         * suffix.
         */
        public String formatCurrency(String number) {
            Intrinsics.checkNotNullParameter(number, StringLookup.resolveString(24809));
            if (number.length() == 0) return StringLookup.resolveString(24810);
            try {
                BigDecimal bigDecimal = new BigDecimal(prepareForParsing(number));
                if (BigDecimal.ZERO.compareTo(bigDecimal) == 0) return StringLookup.resolveString(24810);
                return formatWithLocale(bigDecimal, 2) + StringLookup.resolveString(24811);
            } catch (Exception unused) {
                return StringLookup.resolveString(24810);
            }
        }

        /**
         * Works like formatCurrency but appends no suffix.
         */
        public String formatMoney(String input) {
            Intrinsics.checkNotNullParameter(input, StringLookup.resolveString(24812));
            if (input.length() == 0) return StringLookup.resolveString(24813);
            try {
                BigDecimal bigDecimal = new BigDecimal(prepareForParsing(input));
                if (BigDecimal.ZERO.compareTo(bigDecimal) == 0) return StringLookup.resolveString(24813);
                return formatWithLocale(bigDecimal, 2);
            } catch (Exception unused) {
                return StringLookup.resolveString(24813);
            }
        }

        /**
         * Keeps as many decimals as were typed, at most two, so partial input is not padded. A
         * trailing comma gives a whole number plus a suffix. Zero is formatted, not replaced.
         */
        public String formatMoneyGrouped(String input) {
            Intrinsics.checkNotNullParameter(input, StringLookup.resolveString(24814));
            if (input.length() == 0) return StringLookup.resolveString(24815);
            try {
                BigDecimal bigDecimal = new BigDecimal(prepareForParsing(input));
                if (kotlin.text.StringsKt.last(input) == ',')
                    return formatWithLocale(bigDecimal, 0) + StringLookup.resolveString(24816);
                return formatWithLocale(bigDecimal, countDecimalPlaces(input)) + StringLookup.resolveString(24817);
            } catch (Exception unused) {
                return StringLookup.resolveString(24815);
            }
        }

        /**
         * Works like formatMoneyGrouped but appends nothing unless the input ends in a comma.
         */
        public String formatMoneyString(String input) {
            Intrinsics.checkNotNullParameter(input, StringLookup.resolveString(24818));
            if (input.length() == 0) return StringLookup.resolveString(24819);
            try {
                BigDecimal bigDecimal = new BigDecimal(prepareForParsing(input));
                if (kotlin.text.StringsKt.last(input) == ',')
                    return formatWithLocale(bigDecimal, 0) + StringLookup.resolveString(24820);
                return String.valueOf(formatWithLocale(bigDecimal, countDecimalPlaces(input)));
            } catch (Exception unused) {
                return StringLookup.resolveString(24819);
            }
        }

        /**
         * Returns the input unchanged when BigDecimal accepts it after prepareForParsing,
         * otherwise a fixed text. The parsed value is discarded.
         */
        public String validateNumber(String value) {
            Intrinsics.checkNotNullParameter(value, StringLookup.resolveString(24821));
            try {
                new BigDecimal(prepareForParsing(value));
                return value;
            } catch (Exception unused) {
                return StringLookup.resolveString(24822);
            }
        }

        /**
         * The order of steps matters. Here the integer part is truncated before surplus commas are
         * removed; formatCleanedWithDefault runs those two steps the other way round.
         */
        public String formatCleaned(String value) {
            Intrinsics.checkNotNullParameter(value, StringLookup.resolveString(24823));
            return formatCurrency(validateNumber(removeExtraCommas(normalizeIntegerPart(cleanDots(value)))));
        }

        public String formatCleanedMoney(String value) {
            Intrinsics.checkNotNullParameter(value, StringLookup.resolveString(24824));
            return formatMoney(validateNumber(removeExtraCommas(normalizeIntegerPart(normalizeLeadingDot(value)))));
        }

        /**
         * When the formatted result is empty and appendWhenEmpty is set, a fixed text is returned
         * in its place.
         */
        public String formatCleanedWithDefault(String value, boolean appendWhenEmpty) {
            Intrinsics.checkNotNullParameter(value, StringLookup.resolveString(24825));
            String formatted = formatMoneyGrouped(validateNumber(normalizeIntegerPart(removeExtraCommas(cleanDots(value)))));

            if (formatted.length() == 0 && appendWhenEmpty) {
                formatted = formatted + StringLookup.resolveString(24826);
            }
            return formatted;
        }

        public String formatCleanedString(String value) {
            Intrinsics.checkNotNullParameter(value, StringLookup.resolveString(24827));
            return formatMoneyString(validateNumber(normalizeIntegerPart(removeExtraCommas(normalizeLeadingDot(value)))));
        }

        /**
         * This parse is lenient. After a suffix is stripped, one text is replaced and commas
         * become dots, the value goes through a double. Unparseable text therefore becomes 0, and
         * BigDecimal.valueOf takes the double's canonical string form.
         */
        public BigDecimal parseToBigDecimal(String value) {
            Intrinsics.checkNotNullParameter(value, StringLookup.resolveString(24828));
            String normalized = kotlin.text.StringsKt.removeSuffix(value, StringLookup.resolveString(24829));
            normalized = kotlin.text.StringsKt.replace(normalized, StringLookup.resolveString(24830), StringLookup.resolveString(24831), false);
            normalized = kotlin.text.StringsKt.replace(normalized, ',', '.', false);
            double parsed = CurrencyTextUtils.parseDoubleOrDefault(normalized, 0.0);
            BigDecimal result = BigDecimal.valueOf(parsed);
            Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(24832));
            return result;
        }

        /**
         * Counts the characters after the first comma, capped at two. "12,345" gives 6-2-1 = 3,
         * capped to 2; "12," gives 0; text with no comma gives 0.
         */
        public int countDecimalPlaces(String input) {
            Intrinsics.checkNotNullParameter(input, StringLookup.resolveString(24833));
            int index = kotlin.text.StringsKt.indexOf(input, ',', 0, false);
            if (index < 0) return 0;
            int decimals = input.length() - index - 1;
            return decimals > 2 ? 2 : decimals;
        }

        public String removeExtraCommas(String value) {
            Intrinsics.checkNotNullParameter(value, StringLookup.resolveString(24834));
            String result = value;
            // Despite the names, firstIndex holds the last comma's position and lastIndex the
            // first's, so they differ only when there are two or more commas. In that case a
            // trailing comma is dropped: "1,2," becomes "1,2". The regex replacement below runs on
            // every input.
            int firstIndex = kotlin.text.StringsKt.lastIndexOf(value, ',', kotlin.text.StringsKt.getLastIndex(value), false);
            int lastIndex = kotlin.text.StringsKt.indexOf(value, ',', 0, false);
            if (firstIndex != lastIndex) {
                if (kotlin.text.StringsKt.last(value) == ',') {
                    result = value.substring(0, value.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(24835));
                }
            }
            result = new Regex(StringLookup.resolveString(24836)).replace(result, StringLookup.resolveString(24837));
            return result;
        }

        public String normalizeIntegerPart(String value) {
            // Null or empty text gives a fixed text.
            if (value == null || value.length() == 0) {
                return StringLookup.resolveString(24839);
            }
            value = replaceByPattern(value);
            // After the pattern replacement, the value is routed by where a marker text sits. If
            // the marker is absent, the value is cut to nine characters ("1234567890" becomes
            // "123456789"). If it is at the start, the first character is swapped for a prefix and
            // decimals are cut. Anywhere else, the integer part's length is checked first.
            int markerIndex = kotlin.text.StringsKt.indexOf(value, StringLookup.resolveString(24838), 0, false);
            if (markerIndex < 0) return truncateToNine(value);
            if (markerIndex == 0) return formatAfterStrip(value);
            else return truncateSplit(value);
        }

        public String cleanDots(String value) {
            Intrinsics.checkNotNullParameter(value, StringLookup.resolveString(24840));
            if (value.length() == 0) return StringLookup.resolveString(24841);
            String result = kotlin.text.StringsKt.replace(value, "." + StringLookup.resolveString(24842), StringLookup.resolveString(24843), false);
            result = kotlin.text.StringsKt.replace(result, StringLookup.resolveString(24844), StringLookup.resolveString(24845), false);
            result = kotlin.text.StringsKt.replace(result, StringLookup.resolveString(24846), StringLookup.resolveString(24847), false);
            return result;
        }

        public String normalizeLeadingDot(String value) {
            Intrinsics.checkNotNullParameter(value, StringLookup.resolveString(24848));
            if (value.length() == 0) return StringLookup.resolveString(24849);
            String result = value;
            if (kotlin.text.StringsKt.last(result) == '.') {
                result = kotlin.text.StringsKt.dropLast(result, 1) + StringLookup.resolveString(24850);
            }
            result = kotlin.text.StringsKt.replace(result, StringLookup.resolveString(24851), StringLookup.resolveString(24852), false);
            return result;
        }

        /**
         * Builds a new DecimalFormat on each call, using one fixed locale's symbols with grouping
         * on. decimals is the minimum number of fraction digits shown, and at most two are ever
         * shown, rounded HALF_EVEN (DecimalFormat's default). For example, 1234.5 with decimals 2
         * prints with a group separator after the 1 and ends in 50.
         */
        private String formatWithLocale(Number value, int decimals) {
            DecimalFormat df = new DecimalFormat();
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(new Locale(StringLookup.resolveString(24800), StringLookup.resolveString(24801)));
            df.setDecimalFormatSymbols(symbols);
            df.setGroupingUsed(true);
            df.setMinimumFractionDigits(decimals);
            df.setMaximumFractionDigits(2);
            return df.format(value);
        }

        private String formatAfterStrip(String stripped) {
            return truncateAfterMarker(stripFirstChar(stripped));
        }

        /**
         * If the part before the split text is longer than nine characters, the whole value
         * becomes a fixed text instead of being cut.
         */
        private String truncateSplit(String value) {
            String[] split = kotlin.text.StringsKt.split(value, new String[]{StringLookup.resolveString(24802)}, false, 0).toArray(new String[0]);
            if (split[0].length() > 9) {
                return StringLookup.resolveString(24803);
            }
            return truncateAfterMarker(value);
        }

        private String truncateToNine(String value) {
            if (value.length() > 9) {
                String result = value.substring(0, 9);
                Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(24804));
                return result;
            }
            return value;
        }

        private String replaceByPattern(String value) {
            return new Regex(StringLookup.resolveString(24807)).replaceFirst(value, StringLookup.resolveString(24808));
        }

        /**
         * Drops the first character and puts a fixed text in its place.
         */
        private String stripFirstChar(String value) {
            String result = value.substring(1);
            Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(24796));
            return StringLookup.resolveString(24797) + result;
        }

        private String truncateAfterMarker(String value) {
            // keeps at most two characters after the first match
            int markerIndex = kotlin.text.StringsKt.indexOf(value, StringLookup.resolveString(24805), 0, false);

            // If the marker is absent, the index is -1, so any value longer than two characters is
            // cut to its first two.
            if (value.length() > markerIndex + 3) {
                String result = value.substring(0, markerIndex + 3);
                Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(24806));
                return result;
            }

            return value;
        }

        /**
         * Every BigDecimal the helper builds from text goes through this one replacement first.
         */
        private String prepareForParsing(String value) {
            return kotlin.text.StringsKt.replace(value, StringLookup.resolveString(24798), StringLookup.resolveString(24799), false);
        }
    }

    /**
     * An amount the user typed in the Danish form ("1234,50", grouping dots already removed) as a
     * BigDecimal; unlike parseToBigDecimal it throws NumberFormatException on text that is no
     * number, so the caller can tell the user.
     */
    public static BigDecimal parse(String value) {
        return new BigDecimal(value.trim().replace(',', '.'));
    }

    /** {@link NumberFormatHelper#parseToBigDecimal(String)} as a static call. */
    public static BigDecimal parseToBigDecimal(String value) {
        return INSTANCE.parseToBigDecimal(value);
    }
}
