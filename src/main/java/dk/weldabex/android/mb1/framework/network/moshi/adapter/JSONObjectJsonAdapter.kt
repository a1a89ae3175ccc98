/*
 * Bridges org.json JSONObject into Moshi: reading takes the next JSON value and wraps it only if
 * it is an object, and writing emits the object's text as raw JSON rather than a quoted string.
 */
package dk.weldabex.android.mb1.framework.network.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.json.JSONException
import org.json.JSONObject
import okio.Buffer

/**
 * JSON adapter for parsing and writing JSON objects.
 */
object JSONObjectJsonAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): JSONObject? =
        (reader.readJsonValue() as? Map<*, *>)?.let {
            try {
                JSONObject(it)
            } catch (e: JSONException) {
                // A map that JSONObject rejects becomes null instead of failing the parse.
                null
            }
        }

    @ToJson
    fun toJson(writer: JsonWriter, value: JSONObject?) {
        if (value == null) writer.nullValue()
        else writer.value(Buffer().writeUtf8(value.toString()))
    }

}
