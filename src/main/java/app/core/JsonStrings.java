/*
 * Reads a string field from a JSON object: null when the key is absent or holds JSON null,
 * otherwise the value as getString returns it.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public abstract class JsonStrings {
    public static final String optNonNullString(JSONObject object, String key) throws JSONException {
        Intrinsics.checkNotNullParameter(object, StringLookup.get(7907));
        Intrinsics.checkNotNullParameter(key, StringLookup.get(7908));
        if (!object.has(key) || object.isNull(key)) {
            return null;
        }
        return object.getString(key);
    }
}
