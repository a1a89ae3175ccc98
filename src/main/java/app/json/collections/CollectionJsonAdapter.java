/*
 * Converts JSON arrays to and from Java collections for Moshi, through a factory that answers only
 * for unannotated ArrayList types. The factory looks up an adapter for the element type and wraps
 * it in an ArrayListJsonAdapter made null-safe, so a JSON null maps to null instead of reaching
 * fromJson. Reading asks the subclass hook newCollection for an empty collection and appends each
 * decoded element. Writing streams every element through the same element adapter inside one JSON
 * array.
 */
package app.json.collections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import belnora.StringLookup;

public abstract class CollectionJsonAdapter extends JsonAdapter {
    public static final CollectionJsonAdapter.Factory FACTORY;
    private static final JsonAdapter.Factory FACTORY_INSTANCE;
    /**
     * Adapter for a single element; every read and write of an array item is delegated to it, so
     * the element format is entirely its concern.
     */
    private final JsonAdapter elementAdapter;

    private CollectionJsonAdapter(JsonAdapter elementAdapter) {
        super();
        this.elementAdapter = elementAdapter;
    }

    public CollectionJsonAdapter(JsonAdapter elementAdapter, DefaultConstructorMarker marker) {
        this(elementAdapter);
    }

    // Handles only unannotated ArrayList types; everything else is left to other factories.
    private static final JsonAdapter createAdapter(Type type, Set annotations, Moshi moshi) {
        Class rawType = Types.getRawType(type);
        Intrinsics.checkNotNull(annotations);
        // Returning null for annotated types makes Moshi move on to its other factories, so
        // qualified ArrayList types are not handled here.
        if (!annotations.isEmpty()) {
            return null;
        }
        // Only the exact raw type ArrayList matches; List, Set and ArrayList subclasses fall
        // through to null.
        if (Intrinsics.areEqual(rawType, ArrayList.class)) {
            CollectionJsonAdapter.Factory factory = FACTORY;
            Intrinsics.checkNotNull(type);
            Intrinsics.checkNotNull(moshi);
            return factory.createCollectionAdapter(type, moshi).nullSafe();
        }
        return null;
    }

    public static final JsonAdapter.Factory getFactory() {
        return FACTORY_INSTANCE;
    }

    /**
     * Subclass hook supplying the empty collection that fromJson fills; called once per decoded
     * array.
     */
    public abstract Collection newCollection();

    @Override
    public Collection fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, StringLookup.resolveString(21853));
        Collection result = this.newCollection();
        reader.beginArray();

        while (reader.hasNext()) {
            if (result != null) {
                Object value = this.elementAdapter.fromJson(reader);
                // An element that decodes to null fails this check, so such an array ends in an
                // exception instead of holding null entries.
                Intrinsics.checkNotNull(value);
                result.add(value);
            }
        }

        // Consumes the closing bracket so the reader sits after the array for the enclosing
        // adapter.
        reader.endArray();
        Collection res = result;
        return res;
    }

    public void writeCollection(JsonWriter writer, Collection collection) throws IOException {
        Intrinsics.checkNotNullParameter(writer, StringLookup.resolveString(21854));
        writer.beginArray();
        Intrinsics.checkNotNull(collection);

        Iterator iterator = collection.iterator();

        while (iterator.hasNext()) {
            Object value = iterator.next();
            this.elementAdapter.toJson(writer, value);
        }

        writer.endArray();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        this.writeCollection(writer, (Collection) value);
    }

    @Override
    public String toString() {
        return this.elementAdapter + StringLookup.resolveString(21855);
    }

    static {
        FACTORY = new CollectionJsonAdapter.Factory((DefaultConstructorMarker) null);
        FACTORY_INSTANCE = new JsonAdapter.Factory() {
            @Override
            public JsonAdapter create(Type type, Set annotations, Moshi moshi) {
                return CollectionJsonAdapter.createAdapter(type, annotations, moshi);
            }
        };
    }


    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final JsonAdapter.Factory getDelegateFactory() {
            return CollectionJsonAdapter.getFactory();
        }

        private final JsonAdapter createCollectionAdapter(Type type, Moshi moshi) {
            // For a type such as ArrayList<String>, collectionElementType yields String and Moshi
            // returns its String adapter; the result is an ArrayListJsonAdapter whatever
            // collection class was requested.
            JsonAdapter elementAdapter = moshi.adapter(Types.collectionElementType(type, Collection.class));
            Intrinsics.checkNotNullExpressionValue(elementAdapter, StringLookup.resolveString(21934));
            return new ArrayListJsonAdapter(elementAdapter);
        }

    }
}
