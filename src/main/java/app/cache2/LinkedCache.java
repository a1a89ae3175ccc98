/*
 * Stores one KeyRef per EntryKey in a LinkedHashMap, so iteration and removeByName results follow
 * insertion order. getOrCreate is the only method that adds entries, remove and removeByName take
 * them out, and contains only reads.
 */
package app.cache2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import model.EntryKey;
import kotlin.jvm.internal.Intrinsics;
import belnora.StringLookup;

final class LinkedCache implements Cache {
    private final Map<EntryKey, KeyRef> entries = new LinkedHashMap();

    public LinkedCache() {
    }

    @Override // app.cache2.Cache
    public KeyRef remove(EntryKey key) {
        Intrinsics.checkNotNullParameter(key, StringLookup.resolveString(384));
        return this.entries.remove(key);
    }

    @Override // app.cache2.Cache
    public KeyRef getOrCreate(EntryKey key) {
        Intrinsics.checkNotNullParameter(key, StringLookup.resolveString(385));
        Map<EntryKey, KeyRef> map = this.entries;
        // Equal keys map to one stored KeyRef, so repeated calls return the identical instance
        // until that key is removed.
        KeyRef keyRef = map.get(key);
        if (keyRef == null) {
            keyRef = new KeyRef(key);
            map.put(key, keyRef);
        }
        return keyRef;
    }

    @Override // app.cache2.Cache
    public List<KeyRef> removeByName(String str) {
        Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(386));
        Map<EntryKey, KeyRef> map = this.entries;
        // Matches are gathered here first and removed afterwards, because removing from entries
        // while iterating its entrySet would make the next iteration step throw
        // ConcurrentModificationException.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry<EntryKey, KeyRef> entry : map.entrySet()) {
            if (Intrinsics.areEqual(entry.getKey().getName(), str)) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Iterator it = linkedHashMap.keySet().iterator();
        while (it.hasNext()) {
            this.entries.remove((EntryKey) it.next());
        }
        // Returns the removed refs in insertion order, or an empty list when no entry's name
        // equals str.
        return kotlin.collections.CollectionsKt.toList(linkedHashMap.values());
    }

    @Override // app.cache2.Cache
    public boolean contains(EntryKey key) {
        Intrinsics.checkNotNullParameter(key, StringLookup.resolveString(387));
        return this.entries.containsKey(key);
    }
}
