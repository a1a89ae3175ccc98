/*
 * Keeps a list of strings in an Android SharedPreferences file as a single JSON string, converted
 * by a Moshi adapter built once for List<String>. Factory.create opens the private preferences
 * file through a Context, takes Moshi from JsonMappers.holder and builds the store. Each public
 * method wraps a private static helper in a deferred Rx Completable or Single, so the preferences
 * are touched only when the caller subscribes. A read with nothing stored yields an empty list.
 */
package app.account.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import network.moshi.JsonMappers;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.CollectionsKt;

import belnora.StringLookup;

public final class ListPreferences {

    /**
     * Shared factory; the constructor that takes a marker lets it be built from outside while the
     * no-argument one stays private.
     */
    public static final Factory factory = new Factory(null);

    private final SharedPreferences prefs;

    private final Moshi moshi;

    /**
     * Created once in the constructor and reused by every read and write, so no adapter lookup
     * happens per call.
     */
    private final JsonAdapter adapter;

    public ListPreferences(SharedPreferences prefs, Moshi moshi, DefaultConstructorMarker marker) {
        this(prefs, moshi);
    }

    private ListPreferences(SharedPreferences prefs, Moshi moshi) {

        this.prefs = prefs;
        this.moshi = moshi;
        JsonAdapter listAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class));
        this.adapter = listAdapter;
    }

    /**
     * Removes every entry in the preferences file, not only the list entry; apply() updates the
     * in-memory copy at once and writes to disk in the background.
     */
    private static final void clearPrefs(ListPreferences store) {
        SharedPreferences.Editor editor = store.prefs.edit();
        editor.clear();
        editor.apply();
    }

    public final Completable clear() {

        final ListPreferences self = this;

        // fromAction defers the clear until subscription, and each new subscription clears again.
        Completable completable = Completable.fromAction(() -> clearPrefs(self));

        Intrinsics.checkNotNullExpressionValue(completable, StringLookup.resolveString(11373));
        return completable;
    }

    /**
     * A missing entry skips parsing entirely; stored JSON that parses to null also falls back to
     * an empty list, while a parse failure propagates as an exception that fromCallable turns into
     * an error signal.
     */
    private static final List readList(ListPreferences store) throws IOException {
        String stringValue = store.prefs.getString(StringLookup.resolveString(11371), null);
        List value = stringValue != null ? (List) store.adapter.fromJson(stringValue) : null;
        if(value == null) {
            value = CollectionsKt.emptyList();
        }

        return value;
    }

    public final Single observeList() {

        final ListPreferences self = this;

        // fromCallable runs readList at subscription time, so each subscriber sees the value
        // stored at that moment.
        Single single = Single.fromCallable(() -> readList(self));

        Intrinsics.checkNotNullExpressionValue(single, StringLookup.resolveString(11374));
        return single;
    }

    /**
     * Serialises the whole list and replaces the stored string; an empty list is written as JSON
     * rather than removing the entry.
     */
    private static final void writeList(ListPreferences store, final List value) {

        SharedPreferences.Editor editor = store.prefs.edit();
        JsonAdapter listAdapter = store.adapter;
        String json = listAdapter.toJson(value);
        editor.putString(StringLookup.resolveString(11372), json);
        editor.apply();
    }

    public final Completable setList(final List value) {

        Intrinsics.checkNotNullParameter(value, StringLookup.resolveString(11375));
        final ListPreferences self = this;

        Completable completable = Completable.fromAction(() -> writeList(self, value));

        Intrinsics.checkNotNullExpressionValue(completable, StringLookup.resolveString(11376));
        return completable;
    }

    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }

        /** The store over the same preferences file (the name the screens take it by). */
        public final ListPreferences getInstance(Context context) {
            return create(context);
        }

        public final ListPreferences create(Context context) {

            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(4254));
            // Mode 0 is the private mode, so only this app can read the file.
            SharedPreferences sharedPreferences = context.getSharedPreferences(StringLookup.resolveString(4255), 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, StringLookup.resolveString(4256));
            Moshi moshi = JsonMappers.holder.getMoshi();
            return new ListPreferences(sharedPreferences, moshi, null);
        }
    }
}
