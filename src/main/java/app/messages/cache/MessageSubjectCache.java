/*
 * Stores a list as one JSON string in a private SharedPreferences file and reads it back, using a
 * Moshi adapter built once in the constructor. Reads and writes are wrapped in RxJava Single and
 * Completable, so preferences are only touched when a caller subscribes, on whatever scheduler
 * that caller chooses. Instances are made through the nested factory, which opens the preferences
 * file under a looked-up name and takes the shared Moshi instance from JsonMappers.
 */
package app.messages.cache;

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

/**
 * Local cache for inbox message subjects backed by SharedPreferences.
 */
public final class MessageSubjectCache {

    private final SharedPreferences preferences;

    private final Moshi moshi;

    private final JsonAdapter<List<String>> subjectsAdapter;

    private MessageSubjectCache(SharedPreferences preferences, Moshi moshi) {
        this.preferences = preferences;
        this.moshi = moshi;
        // Built once and reused for every read and write. What is stored are the currency rates
        // (CurrencyExchangeRate) that the repository fetches, not strings.
        JsonAdapter<List<String>> adapter = moshi.adapter(
                Types.newParameterizedType(List.class, dk.weldabex.android.mb1.feature.currency.model.CurrencyExchangeRate.class));
        this.subjectsAdapter = adapter;
    }

    /**
     * Reads the stored subject list from SharedPreferences.
     */
    private static List<String> readStoredSubjects(MessageSubjectCache cache) throws IOException {
        // The null default means a missing key yields null here, so parsing is skipped for a cache
        // that was never written.
        String payload = cache.preferences.getString(StringLookup.resolveString(11540), null);
        List<String> subjects = null;
        if (payload != null) {
            // Malformed JSON makes fromJson throw IOException, which leaves the callable and
            // reaches subscribers as a Single error.
            subjects = (List<String>) cache.subjectsAdapter.fromJson(payload);
        }
        // A JSON literal null also parses to null; the empty-list fallback keeps null out of the
        // Single, which RxJava treats as an error.
        if (subjects == null) {
            subjects = CollectionsKt.emptyList();
        }
        return subjects;
    }

    /**
     * Loads cached subject strings from SharedPreferences.
     */
    public final Single<List<String>> loadSubjects() {
        // fromCallable defers the read to subscription time, so each subscription rereads the
        // current stored value.
        Single<List<String>> single = Single.fromCallable(
                () -> readStoredSubjects(this));

        return single;
    }

    /**
     * Persists the subject strings to SharedPreferences.
     */
    private static void writeStoredSubjects(MessageSubjectCache cache, List<String> subjects) {
        SharedPreferences.Editor editor = cache.preferences.edit();
        String payload = cache.subjectsAdapter.toJson(subjects);
        editor.putString(StringLookup.resolveString(11541), payload);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the Completable finishes without waiting for the disk write.
        editor.apply();
    }

    /**
     * Persists inbox message subjects to SharedPreferences.
     */
    public final Completable saveSubjects(final List<String> subjects) {
        // The lambda captures the list reference, so the list is serialized as it stands when the
        // Completable is subscribed, not when this method is called.
        Completable completable = Completable.fromAction(
                () -> writeStoredSubjects(this, subjects));

        return completable;
    }

    public static final class CacheFactory {
        private CacheFactory() {
        }

        public MessageSubjectCache create(android.content.Context ctx) {
            // MODE_PRIVATE limits the file to this app.
            SharedPreferences prefs = ctx.getSharedPreferences(StringLookup.resolveString(16387), Context.MODE_PRIVATE);
            Moshi moshi = JsonMappers.INSTANCE.getMoshi();
            return new MessageSubjectCache(prefs, moshi);
        }
    }

    public static final CacheFactory Companion = new CacheFactory();

}
