/*
 * Holds two JSON helpers: one merges two objects into a new one, and the other sets one string
 * field inside a JSON text and rethrows any failure unchecked.
 */
package app.core;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import belnora.StringLookup;

public abstract class JsonUtils {
    public static final JSONObject mergeJson(JSONObject first, JSONObject second) throws JSONException {
        Intrinsics.checkNotNullParameter(first, StringLookup.get(7863));
        Intrinsics.checkNotNullParameter(second, StringLookup.get(7864));
        JSONObject merged = new JSONObject();
        JSONObject[] sources = {first, second};
        // The second object is copied after the first, so on a shared key its value wins:
        // {a:1,b:2} and {b:3} give {a:1,b:3}. The merge goes one level deep only.
        for (int i = 0; i < 2; i++) {
            JSONObject source = sources[i];
            Iterator<String> keys = source.keys();
            Intrinsics.checkNotNullExpressionValue(keys, StringLookup.get(7865));
            while (keys.hasNext()) {
                String next = keys.next();
                merged.put(next, source.get(next));
            }
        }
        return merged;
    }

    public static final String withJsonField(String json, String key, String value) {
        try {
            Intrinsics.checkNotNullParameter(json, StringLookup.get(7861));
            // A null or blank key or value returns the text untouched and skips parsing
            // altogether.
            if (key != null && !StringsKt.isBlank(key) && value != null && !StringsKt.isBlank(value)) {
                JSONObject object = new JSONObject(json);
                object.put(key, value);
                String result = object.toString();
                Intrinsics.checkNotNullExpressionValue(result, StringLookup.get(7862));
                return result;
            }
            return json;
        } catch (Throwable thrown) {
            // Malformed json throws JSONException from the constructor, which rethrow passes on
            // unchanged although the method declares no checked exception.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
