package app.landing;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.repository.ItemRepository;
import app.repository.LabeledCount;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * The saved order of the home cards (label, topic code, position), kept as one JSON list in a
 * preferences file of its own. It takes the place of the landing page card database
 * (LandingPageCardsDatabase), whose table and statements are among the hidden strings that the
 * native stand-in answers with placeholders, so that SQLite cannot run them.
 */
public final class CardOrderStore implements ItemRepository {

    private static final String FILE = "landing_card_order";
    private static final String KEY = "cards";

    private final SharedPreferences prefs;
    private final JsonAdapter<List<Map<String, Object>>> adapter =
            new Moshi.Builder().build().adapter(Types.newParameterizedType(List.class, Map.class));

    public CardOrderStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Forgets the saved order. */
    @Override
    public Completable loadSummary() {
        return Completable.fromAction(() -> prefs.edit().clear().apply());
    }

    /** The saved order, as LabeledCount rows; empty when none was saved. */
    @Override
    public Single loadDetails() {
        return Single.fromCallable(() -> {
            String json = prefs.getString(KEY, null);
            List<Map<String, Object>> rows = json != null ? adapter.fromJson(json) : null;
            if (rows == null) {
                return Collections.emptyList();
            }
            List<LabeledCount> cards = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                cards.add(new LabeledCount((String) row.get("label"), (String) row.get("code"), ((Number) row.get("count")).intValue()));
            }
            return cards;
        });
    }

    /** Adds the given cards to the saved order. */
    @Override
    public Completable loadByIds(List ids) {
        return Completable.fromAction(() -> {
            String json = prefs.getString(KEY, null);
            List<Map<String, Object>> rows = new ArrayList<>();
            if (json != null) {
                rows.addAll(adapter.fromJson(json));
            }
            for (Object id : ids) {
                LabeledCount card = (LabeledCount) id;
                Map<String, Object> row = new java.util.LinkedHashMap<>();
                row.put("label", card.getLabel());
                row.put("code", card.getCode());
                row.put("count", card.getCount());
                rows.add(row);
            }
            prefs.edit().putString(KEY, adapter.toJson(rows)).apply();
        });
    }
}
