/*
 * Extracts a slip key from lines of recognized text. parse first tries one line that holds all
 * three parts. If that fails, parsePair treats the line as either a card part or a code part and
 * stores it, returning a key once both parts have been seen across separate calls. Every matcher
 * removes all whitespace before searching, so spacing in the recognized text does not affect
 * matching. The pending fields carry state between calls, so results depend on the order of lines
 * fed to one instance.
 */
package app.payment2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.MatchResult;

import app.logging.AppLog;

import kotlin.text.Regex;

import payment.slip.SlipKey;

import belnora.StringLookup;

public final class SlipParser {
    public static final Companion Companion = new Companion(null);
    private static final Regex cardRegex = new Regex(StringLookup.resolveString(11975));
    private static final Regex codeRegex = new Regex(StringLookup.resolveString(11976));
    private static final Regex fullRegex = new Regex(StringLookup.resolveString(11974));
    private static final String TAG = SlipParser.class.getSimpleName();
    /**
     * Card part seen on an earlier line and waiting for a code part. It is cleared once a key is
     * built.
     */
    private String pendingPrefix;
    /**
     * Code part seen on an earlier line and waiting for a card part. It is cleared together with
     * pendingPrefix.
     */
    private String pendingSuffix;

    private final String parseCode(String line) {
        StringBuilder builder = new StringBuilder();
        // Example: "12 34 5" is compacted to "12345" before matching.
        for (int i = 0; i < line.length(); i++) {
            char charAt = line.charAt(i);
            if (!kotlin.text.CharsKt.isWhitespace(charAt)) {
                builder.append(charAt);
            }
        }
        // find searches from index 0 and takes the first match anywhere in the compacted line.
        // Group 1 of that match is the returned code.
        MatchResult resultCode = codeRegex.find(builder.toString(), 0);
        if (resultCode != null) {
            String code = (String) resultCode.getDestructured().getMatch().getGroupValues().get(1);
            AppLog.logDebug(TAG, StringLookup.resolveString(11977) + code);
            return code;
        }
        return null;
    }

    private final SlipKey parseFull(String line) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < line.length(); i++) {
            char charAt = line.charAt(i);
            if (!kotlin.text.CharsKt.isWhitespace(charAt)) {
                builder.append(charAt);
            }
        }
        MatchResult fullResult = fullRegex.find(builder.toString(), 0);
        if (fullResult != null) {
            MatchResult.Destructured match = fullResult.getDestructured();
            // Groups 1, 2 and 3 become the prefix, postfix and reference of the key, in that
            // order.
            String prefix = (String) match.getMatch().getGroupValues().get(1);
            String postfix = (String) match.getMatch().getGroupValues().get(2);
            String reference = (String) match.getMatch().getGroupValues().get(3);
            AppLog.logDebug(TAG, StringLookup.resolveString(11978) + prefix + StringLookup.resolveString(11979) + postfix + StringLookup.resolveString(11979) + reference);
            return new SlipKey(prefix, postfix, reference);
        }
        return null;
    }

    private final SlipKey parsePair(String line) {
        // A line that matches the card pattern is never tried as a code, so the card check takes
        // priority.
        String prefix = parseCard(line);
        if (prefix != null) {
            // A newer card part replaces any earlier pending one, and a newer code part does the
            // same on its side.
            this.pendingPrefix = prefix;
            if (this.pendingSuffix != null) {
                // Keys built from a pair have no postfix, and the code part becomes the reference.
                SlipKey slipKey = new SlipKey(this.pendingPrefix, null, this.pendingSuffix);
                this.pendingPrefix = null;
                this.pendingSuffix = null;
                return slipKey;
            }
            return null;
        }
        String suffix = parseCode(line);
        if (suffix != null) {
            // Example: line A yields a card and is stored. Line B yields a code, finds the pending
            // card, and returns a key of (card, null, code) with both pending fields reset to
            // null.
            this.pendingSuffix = suffix;
            if (this.pendingPrefix != null) {
                SlipKey slipKey2 = new SlipKey(this.pendingPrefix, null, this.pendingSuffix);
                this.pendingPrefix = null;
                this.pendingSuffix = null;
                return slipKey2;
            }
        }
        return null;
    }

    private final String parseCard(String line) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < line.length(); i++) {
            char charAt = line.charAt(i);
            if (!kotlin.text.CharsKt.isWhitespace(charAt)) {
                builder.append(charAt);
            }
        }
        MatchResult cardResult = cardRegex.find(builder.toString(), 0);
        if (cardResult != null) {
            String card = (String) cardResult.getDestructured().getMatch().getGroupValues().get(1);
            AppLog.logDebug(TAG, StringLookup.resolveString(11980) + card);
            return card;
        }
        return null;
    }

    public final SlipKey parse(String input) {
        Intrinsics.checkNotNullParameter(input, StringLookup.resolveString(11981));
        SlipKey parseFull = parseFull(input);
        // A full match returns at once and leaves any pending pair parts untouched.
        return parseFull != null ? parseFull : parsePair(input);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
