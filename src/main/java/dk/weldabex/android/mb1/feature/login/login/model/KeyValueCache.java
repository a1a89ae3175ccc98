package dk.weldabex.android.mb1.feature.login.login.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;

import belnora.StringLookup;

/**
 * Process-wide string map backed by a ConcurrentHashMap, so access from several threads needs no
 * extra locking. Null keys and values are rejected before storing.
 */
public final class KeyValueCache {

    public static final KeyValueCache INSTANCE = new KeyValueCache();

    private static final ConcurrentHashMap entries = new ConcurrentHashMap();

    private KeyValueCache(){
    }

    public final void put(String key, String value){
        Intrinsics.checkNotNullParameter(key, StringLookup.get(25078));
        Intrinsics.checkNotNullParameter(value, StringLookup.get(25079));
        entries.put(key,value);
    }

    /**
     * Called from clearSessionData, so the entries last only for one session.
     */
    public final void clear(){
        entries.clear();
    }

    public final String get(String key){
        Intrinsics.checkNotNullParameter(key, StringLookup.get(25080));
        return (String) entries.get(key);
    }

    /**
     * Returns a list of the values at call time rather than a live view of the map.
     */
    public final List values(){
        Collection v = entries.values();
        Intrinsics.checkNotNullExpressionValue(v, StringLookup.get(25081));
        return CollectionsKt.toList(v);
    }

}
