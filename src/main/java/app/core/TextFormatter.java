/*
 * Rewrites strings for display and for screen readers. Some methods apply one regular expression,
 * some apply fixed literal replacements in sequence, and replaceKnownPrefix walks a fixed table of
 * prefix rules. The rest trim whitespace or are extra names that forward to these. maskLongValue
 * builds on maskText by masking only the start of a long value. Every replacement is
 * case-sensitive.
 */
package app.core;

import static belnora.StringLookup.resolveString;

import java.util.Iterator;
import java.util.List;

import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;
import belnora.StringLookup;

public final class TextFormatter {

    public static final Companion companion = new Companion(null);
    /**
     * replaceKnownPrefix checks these in list order, so when a key contains the prefixes of two
     * rules the earlier rule wins.
     */
    private static final List prefixRules = kotlin.collections.CollectionsKt.listOf(new PrefixRule[] { new PrefixRule(StringLookup.resolveString(5788), StringLookup.resolveString(5789)), new PrefixRule(StringLookup.resolveString(5790), StringLookup.resolveString(5791)), new PrefixRule(StringLookup.resolveString(5792), StringLookup.resolveString(5793)) });

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * An immutable pair of prefix and replacement, with equality over both fields.
     */
    private static final class PrefixRule {
        private final String prefix;
        private final String replacement;

        public PrefixRule(String prefix, String replacement) {
            Intrinsics.checkNotNullParameter(prefix, resolveString(22742));
            Intrinsics.checkNotNullParameter(replacement, resolveString(22743));
            this.prefix = prefix;
            this.replacement = replacement;
        }

        public final String getReplacement() {
            return this.replacement;
        }

        public final String getPrefix() {
            return this.prefix;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PrefixRule)) {
                return false;
            }
            PrefixRule that = (PrefixRule)other;
            if (!Intrinsics.areEqual(this.prefix, that.prefix)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.replacement, that.replacement)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Combines both field hashes as prefix * 31 + replacement, consistent with equals.
            return this.prefix.hashCode() * 31 + this.replacement.hashCode();
        }

        public String toString() {
            return resolveString(22744) + this.prefix + resolveString(22745) + this.replacement + resolveString(22746);
        }
    }
    /** The text without what trails its last visible character (spaces, line ends). */
    public String stripTrailingNoise(String text) {
        return kotlin.text.StringsKt.trimEnd((CharSequence) text).toString();
    }

    /** The text without what leads its first visible character (spaces, line ends). */
    public String stripLeadingNoise(String text) {
        return kotlin.text.StringsKt.trimStart((CharSequence) text).toString();
    }

    /** The names the transaction details' rows give these: a label's known prefix spelled out, a value made readable. */
    public String applyPrefixRule(String label) {
        return replaceKnownPrefix(label);
    }

    public String normalizeHeader(String text) {
        return replaceInAlias(text);
    }

    /** The name the currency screens replace the number's literal under: {@link #replaceInAlias}. */
    public String replaceLiteral(String text) {
        return replaceInAlias(text);
    }

    public String formatHhmm(String hhmm) {
        Intrinsics.checkNotNullParameter(hhmm, resolveString(5794));
        // Replaces every match of the pattern, not just the first, and returns the input unchanged
        // when nothing matches.
        return new Regex(resolveString(5795)).replace(hhmm, resolveString(5796));
    }
    public String maskText(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, resolveString(5797));
        return new Regex(resolveString(5798)).replace(deviceId, resolveString(5799));
    }
    public String maskLongValue(String afterCapture) {
        Intrinsics.checkNotNullParameter(afterCapture, resolveString(5800));
        // Values under 32 characters give null, and so do values the pattern does not match in
        // full; matches needs the whole string to fit, not just a part.
        if (afterCapture.length() < 32) {
            return null;
        }
        if (!new Regex(resolveString(5801)).matches(afterCapture)) {
            return null;
        }
        // Only the first 11 characters pass through maskText, so a 40-character value keeps its
        // last 29 characters as they are.
        String leadingPart = afterCapture.substring(0, 11);
        String string = resolveString(5802);
        Intrinsics.checkNotNullExpressionValue(leadingPart, string);
        String remainder = afterCapture.substring(11);
        Intrinsics.checkNotNullExpressionValue(remainder, string);
        return maskText(leadingPart) + remainder;
    }
    public String replaceInAlias(String alias) {
        Intrinsics.checkNotNullParameter(alias, resolveString(5803));
        // Replaces every occurrence of the fixed literal; ignoreCase is false.
        return kotlin.text.StringsKt.replace(alias, resolveString(5804), resolveString(5805), false);
    }
    public String formatHhmmss(String hhmmss) {
        Intrinsics.checkNotNullParameter(hhmmss, resolveString(5806));
        // Six literal replacements run in turn, each on the output of the one before. A later one
        // therefore also sees text an earlier one put in, and reordering them can change the
        // result.
        return kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(hhmmss, resolveString(5807), resolveString(5808), false), resolveString(5809), resolveString(5810), false), resolveString(5811), resolveString(5812), false), resolveString(5813), resolveString(5814), false), resolveString(5815), resolveString(5816), false), resolveString(5817), resolveString(5818), false);
    }
    /** The name the device information reads the app name under: {@link #formatHhmmss}'s letter replacements. */
    public String normalizeSymbols(String text) {
        return formatHhmmss(text);
    }

    public String replaceKnownPrefix(String key) {
        Intrinsics.checkNotNullParameter(key, resolveString(5819));
        Iterator rules = prefixRules.iterator();
        while (rules.hasNext()) {
            PrefixRule rule = (PrefixRule)rules.next();
            // The test is contains, not startsWith, so the prefix may sit anywhere in the key.
            // replace then changes every occurrence of it, not only the first.
            if (kotlin.text.StringsKt.contains(key, rule.getPrefix(), false)) {
                return kotlin.text.StringsKt.replace(key, rule.getPrefix(), rule.getReplacement(), false);
            }
        }
        // When no rule matches the result is null, not the key, so callers must handle null.
        return null;
    }


    /** The text as a screen reader is to read it: without the leading and trailing noise. */
    public String toContentDescription(String text) {
        // Trims the end first and then the start; either order gives the same result.
        return stripLeadingNoise(stripTrailingNoise(text));
    }
}
