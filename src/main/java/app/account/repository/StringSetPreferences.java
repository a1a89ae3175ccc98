package app.account.repository;

import C9.f_2;
import C9.j_2;

import T8.a_2;
import T8.o_2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import kotlin.collections.SetsKt;

import belnora.StringLookup;

/**
 * Holds one string set in its own preferences file; each operation is deferred until subscription.
 */
public final class StringSetPreferences {

    public static final Factory factory = new Factory(null);

    private final SharedPreferences prefs;

    public StringSetPreferences(SharedPreferences prefs, f_2 marker) {
        this(prefs);
    }

    private StringSetPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private static final void clearPrefs(StringSetPreferences store) {
        SharedPreferences.Editor editor = store.prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Removes every key in the backing file, not only the string set.
     */
    public final a_2 clear() {

        final StringSetPreferences self = this;

        a_2 completable = a_2.o(() -> clearPrefs(self));

        j_2.d(completable, StringLookup.resolveString(11175));
        return completable;
    }

    private static final Set readStringSet(StringSetPreferences store) {
        // A missing set reads as an empty set, never null.
        Set values = store.prefs.getStringSet(StringLookup.resolveString(11173), SetsKt.emptySet());
        return values;
    }

    public final o_2 getStringSet() {

        final StringSetPreferences self = this;

        o_2 single = o_2.t(() -> readStringSet(self));

        j_2.d(single, StringLookup.resolveString(11176));
        return single;
    }

    /**
     * apply() commits to memory at once and writes to disk asynchronously, so completion does not
     * mean the data is on disk.
     */
    private static final void writeStringSet(StringSetPreferences store, final Set value) {

        SharedPreferences.Editor editor = store.prefs.edit();
        // The write key is resolved from a different id than the read key in readStringSet; both
        // ids must resolve to the same text for a write to be read back.
        editor.putStringSet(StringLookup.resolveString(11174), value);
        editor.apply();
    }

    public final a_2 setStringSet(final Set value) {

        j_2.e(value, StringLookup.resolveString(11177));
        final StringSetPreferences self = this;

        a_2 completable = a_2.o(() -> writeStringSet(self, value));

        j_2.d(completable, StringLookup.resolveString(11178));
        return completable;
    }

    public static final class Factory {

        public Factory(f_2 marker) {
            this();
        }

        private Factory() {
        }

        /**
         * Files are opened in private mode (0).
         */
        public final StringSetPreferences create(Context context) {

            j_2.e(context, StringLookup.resolveString(23136));
            SharedPreferences sharedPreferences = context.getSharedPreferences(StringLookup.resolveString(23137), 0);
            j_2.d(sharedPreferences, StringLookup.resolveString(23138));
            return new StringSetPreferences(sharedPreferences, null);
        }
    }
}
