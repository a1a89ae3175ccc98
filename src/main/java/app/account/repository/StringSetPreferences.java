/*
 * Keeps a set of strings in an Android SharedPreferences file using the platform's own string-set
 * entry, with no JSON step. Factory.create opens the private preferences file from a Context and
 * builds the store; the static getInstance and Factory.getInstance both forward to create, so each
 * call returns a new store object. Public methods wrap private static helpers in deferred Rx
 * Completable or Single, so the preferences are touched only on subscription.
 */
package app.account.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import kotlin.collections.SetsKt;

import belnora.StringLookup;

public final class StringSetPreferences {

    public static final Factory factory = new Factory(null);

    /** The name the overview screen takes the store by. */
    public static StringSetPreferences getInstance(Context context) {
        return factory.getInstance(context);
    }

    private final SharedPreferences prefs;

    public StringSetPreferences(SharedPreferences prefs, DefaultConstructorMarker marker) {
        this(prefs);
    }

    private StringSetPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Clears the whole preferences file, not just the set entry, and apply() writes to disk in the
     * background.
     */
    private static final void clearPrefs(StringSetPreferences store) {
        SharedPreferences.Editor editor = store.prefs.edit();
        editor.clear();
        editor.apply();
    }

    public final Completable clear() {

        final StringSetPreferences self = this;

        // Deferred: nothing is cleared until subscription, and every subscription clears again.
        Completable completable = Completable.fromAction(() -> clearPrefs(self));

        Intrinsics.checkNotNullExpressionValue(completable, StringLookup.resolveString(11175));
        return completable;
    }

    private static final Set readStringSet(StringSetPreferences store) {
        // A missing key yields the empty default set instead of null; callers must not modify the
        // returned set, as the SharedPreferences contract forbids it.
        Set values = store.prefs.getStringSet(StringLookup.resolveString(11173), SetsKt.emptySet());
        return values;
    }

    public final Single<Set<String>> getStringSet() {

        final StringSetPreferences self = this;

        // Reading at subscription time means each subscriber gets the set stored at that moment.
        Single single = Single.fromCallable(() -> readStringSet(self));

        Intrinsics.checkNotNullExpressionValue(single, StringLookup.resolveString(11176));
        return single;
    }

    private static final void writeStringSet(StringSetPreferences store, final Set value) {

        SharedPreferences.Editor editor = store.prefs.edit();
        // Replaces the whole stored set; an empty set is stored as an entry rather than removing
        // the key.
        editor.putStringSet(StringLookup.resolveString(11174), value);
        editor.apply();
    }

    public final Completable setStringSet(final Set value) {

        Intrinsics.checkNotNullParameter(value, StringLookup.resolveString(11177));
        final StringSetPreferences self = this;

        Completable completable = Completable.fromAction(() -> writeStringSet(self, value));

        Intrinsics.checkNotNullExpressionValue(completable, StringLookup.resolveString(11178));
        return completable;
    }

    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }

        /** The store over the same preferences file (the name the screens take it by). */
        public final StringSetPreferences getInstance(Context context) {
            return create(context);
        }

        public final StringSetPreferences create(Context context) {

            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(23136));
            // Mode 0 is the private mode, limiting the file to this app.
            SharedPreferences sharedPreferences = context.getSharedPreferences(StringLookup.resolveString(23137), 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, StringLookup.resolveString(23138));
            return new StringSetPreferences(sharedPreferences, null);
        }
    }
}
