package app.landing;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * The ids of the accounts the user chose to show on the home screen, in the chosen order, kept as
 * one JSON list in a preferences file of its own. Each operation runs on subscription.
 */
public final class StringListStore {

    public static final Factory FACTORY = new Factory();

    private static final String FILE = "landing_selected_accounts";
    private static final String KEY = "selected_account_ids";

    private final SharedPreferences prefs;
    private final JsonAdapter<List<String>> adapter;

    StringListStore(SharedPreferences prefs) {
        this.prefs = prefs;
        this.adapter = new Moshi.Builder().build().adapter(Types.newParameterizedType(List.class, String.class));
    }

    /** The stored ids; an empty list when none were chosen. */
    public Single<List<String>> read() {
        return Single.fromCallable(() -> {
            String json = prefs.getString(KEY, null);
            List<String> ids = json != null ? adapter.fromJson(json) : null;
            return ids != null ? ids : Collections.<String>emptyList();
        });
    }

    public Completable write(List<String> ids) {
        return Completable.fromAction(() -> prefs.edit().putString(KEY, adapter.toJson(ids)).apply());
    }

    public Completable clear() {
        return Completable.fromAction(() -> prefs.edit().clear().apply());
    }

    public static final class Factory {
        private volatile StringListStore instance;

        private Factory() {
        }

        /** The store shared by the whole app. */
        public StringListStore getInstance(Context context) {
            StringListStore store = instance;
            if (store == null) {
                synchronized (this) {
                    store = instance;
                    if (store == null) {
                        store = create(context);
                        instance = store;
                    }
                }
            }
            return store;
        }

        public StringListStore create(Context context) {
            return new StringListStore(context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE));
        }
    }
}
