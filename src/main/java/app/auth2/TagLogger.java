/*
 * Logger tied to one tag: each message is gated on that tag's Log.isLoggable level and gets an
 * optional prefix. The tag passed to each log method is the one written to the log. The
 * constructor's tag only decides whether logging is enabled.
 */
package app.auth2;

import android.util.Log;

import belnora.StringLookup;

public final class TagLogger {
    private final String prefix;
    private final String tag;

    public TagLogger(final String tag, final String prefix) {
        Preconditions.checkNotNullWithMessage(tag, (Object)StringLookup.resolveString(8311));
        // A tag longer than 23 characters is rejected: checkArgumentFormat with false always
        // throws IllegalArgumentException, with the tag and the limit in the message.
        if (tag.length() > 23) {
            Preconditions.checkArgumentFormat(false, StringLookup.resolveString(8312), new Object[] { tag, 23 });
        }
        this.tag = tag;
        String prefix2;
        // A null or empty prefix is stored as null, so prefixMessage returns the message
        // unchanged.
        if (prefix != null && prefix.length() > 0) {
            prefix2 = prefix;
        }
        else {
            prefix2 = null;
        }
        this.prefix = prefix2;
    }

    private final String prefixMessage(final String s) {
        if (this.prefix == null) {
            return s;
        }
        final String prefix = this.prefix;
        return prefix.concat(s);
    }

    public boolean isLoggable(final int n) {
        return Log.isLoggable(this.tag, n);
    }

    public void logDebug(final String s, final String s2) {
        // Level 3 is Log.DEBUG; the other methods use 6 for ERROR, 2 for VERBOSE and 5 for WARN.
        if (this.isLoggable(3)) {
            Log.d(s, this.prefixMessage(s2));
        }
    }

    public void logError(final String s, final String s2) {
        if (this.isLoggable(6)) {
            Log.e(s, this.prefixMessage(s2));
        }
    }

    public void logErrorWithCause(final String s, final String s2, final Throwable t) {
        if (this.isLoggable(6)) {
            Log.e(s, this.prefixMessage(s2), t);
        }
    }

    public void logVerbose(final String s, final String s2) {
        if (this.isLoggable(2)) {
            Log.v(s, this.prefixMessage(s2));
        }
    }

    public void logWarning(final String s, final String s2) {
        if (this.isLoggable(5)) {
            Log.w(s, this.prefixMessage(s2));
        }
    }
}
