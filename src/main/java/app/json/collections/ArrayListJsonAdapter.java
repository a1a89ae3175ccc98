/*
 * Concrete collection adapter that decodes each JSON array into a fresh ArrayList, relying on
 * CollectionJsonAdapter for element reading and writing.
 */
package app.json.collections;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.squareup.moshi.JsonAdapter;

import java.util.ArrayList;
import java.util.Collection;

public final class ArrayListJsonAdapter extends CollectionJsonAdapter {
    ArrayListJsonAdapter(JsonAdapter elementAdapter) {
        super(elementAdapter, (DefaultConstructorMarker)null);
    }

    @Override
    public Collection newCollection() {
        return new ArrayList<>();
    }
}
