/*
 * Helpers for amount and currency text: stripping dots and a pattern from typed amounts, swapping
 * currency codes or signs for localized plural names, parsing with a fallback, and decoding an
 * encoded string. Currency entries are walked in their declared order, and each replaces every
 * exact-case match in the running text. The Companion forwards the number-format helpers to
 * NumberFormatter's shared instance.
 */
package app.core;

import android.content.Context;

import dk.weldabex.android.mb1.common.model.Currency;

import java.util.Iterator;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import bytetransform.ByteTransform;
import kotlin.jvm.internal.Intrinsics;
import textcodec.ByteCodec;
import textcodec.CharCodec;

import belnora.StringLookup;

public abstract class CurrencyTextUtils {
    /** The amount-text helpers the currency formatter reads here: NumberFormatter's, by delegation. */
    public static final Companion companion = new Companion();

    public static final class Companion {
        private final NumberFormatter.NumberFormatHelper helper = NumberFormatter.INSTANCE;

        public int countDecimalPlaces(String input) {
            return helper.countDecimalPlaces(input);
        }

        public String formatMoneyString(String input) {
            return helper.formatMoneyString(input);
        }

        public String validateNumber(String value) {
            return helper.validateNumber(value);
        }

        public String removeExtraCommas(String value) {
            return helper.removeExtraCommas(value);
        }

        public String normalizeLeadingDot(String value) {
            return helper.normalizeLeadingDot(value);
        }
    }

    public static final CharSequence removeDots(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, StringLookup.resolveString(3534));
        // Builds a new sequence that keeps every character except '.': "1.234.5" becomes "12345".
        StringBuilder sb = new StringBuilder();
        int length = charSequence.length();
        for (int i = 0; i < length; i++) {
            char c = charSequence.charAt(i);
            if (c != '.') {
                sb.append(c);
            }
        }
        return sb;
    }

    public static final CharSequence sanitizeAmount(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, StringLookup.resolveString(3535));
        // The dots are removed first, then the sanitize pattern runs on what remains, so the
        // pattern never sees a dot.
        return sanitize(removeDots(charSequence));
    }

    public static final String decodeString(String str) {
        Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(3536));
        // The string becomes bytes, the bytes go through a byte transform, and the result becomes
        // chars again, which form the returned String.
        char[] chars = CharCodec.toChars(ByteTransform.apply(ByteCodec.toBytes(str)));
        Intrinsics.checkNotNullExpressionValue(chars, StringLookup.resolveString(3537));
        return new String(chars);
    }

    public static final String replaceCurrencyCodes(String str, Context context) {
        Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(3538));
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(3539));
        String string = str;
        Iterator it = Currency.getEntries().iterator();
        while (it.hasNext()) {
            Currency currency = (Currency) it.next();
            String code = currency.getCode();
            String plural = context.getString(currency.getPlural());
            Intrinsics.checkNotNullExpressionValue(plural, StringLookup.resolveString(3540));
            // Later currencies work on text that earlier ones already replaced. Matching is
            // case-sensitive, and a code that does not appear leaves the text unchanged.
            string = StringsKt.replace(string, code, plural, false);
        }
        return string;
    }

    public static final String replaceCurrencySymbols(String str, Context context) {
        Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(3541));
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(3542));
        String string = str;
        Iterator it = Currency.getEntries().iterator();
        while (it.hasNext()) {
            Currency currency = (Currency) it.next();
            String sign = currency.getSign();
            String plural = context.getString(currency.getPlural());
            Intrinsics.checkNotNullExpressionValue(plural, StringLookup.resolveString(3543));
            // Same walk as replaceCurrencyCodes, except that it matches each currency's sign
            // instead of its code.
            string = StringsKt.replace(string, sign, plural, false);
        }
        return string;
    }

    public static final CharSequence sanitize(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, StringLookup.resolveString(3544));
        // The pattern and its replacement are resolved, and a new Regex is compiled, on every
        // call.
        return new Regex(StringLookup.resolveString(3545)).replace(charSequence, StringLookup.resolveString(3546));
    }

    public static final double parseDoubleOrDefault(String str, double d) {
        Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(3547));
        // Uses Kotlin's number parsing: "12.5" gives 12.5, while "12,5", empty text or letters
        // give the default d.
        Double d2 = StringsKt.toDoubleOrNull(str);
        return d2 != null ? d2.doubleValue() : d;
    }
}
