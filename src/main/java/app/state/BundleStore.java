/*
 * Keeps a mutable key-value map that is written into a Bundle when Android's SavedStateRegistry
 * asks this store's provider for saved state. Values start as a copy of the given map, and
 * putValue updates the map and pushes the new value to any state flow registered under that key.
 * On save, the current values of tracked state flows and of registered sub-providers are first
 * copied into the map, and then the whole map becomes the Bundle.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.savedstate.SavedStateRegistry;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.TuplesKt;

import androidx.core.os.BundleKt;

import belnora.StringLookup;

public final class BundleStore {
    private final Map<String, MutableStateFlow> liveStates;
    private final Map<String, MutableStateFlow> liveValues;
    private final Map<String, SavedStateRegistry.SavedStateProvider> providers;
    private final SavedStateRegistry.SavedStateProvider savedStateProvider;
    private final Map<String, Object> values;

    public BundleStore(Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(map, StringLookup.resolveString(14424));
        this.values = MapsKt.toMutableMap(map);
        this.providers = new LinkedHashMap();
        this.liveValues = new LinkedHashMap();
        this.liveStates = new LinkedHashMap();
        // The lambda captures this store, so each save reads the store's state at save time, not
        // at construction.
        this.savedStateProvider = () -> createSavedState(this);
    }

    // Bit 0 of mask set means the map was left out and an empty one is used.
    public BundleStore(Map map, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? MapsKt.emptyMap() : map);
    }

    private static final Bundle createSavedState(BundleStore owner) {
        Iterator it = MapsKt.toMap(owner.liveStates).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            owner.putValue((String) entry.getKey(), ((MutableStateFlow) entry.getValue()).getValue());
        }
        // Providers are read after state flows, so when a key has both, the provider's value is
        // the one that ends up saved.
        Iterator it2 = MapsKt.toMap(owner.providers).entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it2.next();
            owner.putValue((String) entry2.getKey(), ((SavedStateRegistry.SavedStateProvider) entry2.getValue()).saveState());
        }
        // Each map entry becomes a pair for bundleOf, and an empty map yields an empty Bundle;
        // bundleOf rejects value types it cannot put in a Bundle, so every stored value must be
        // one it supports.
        Map map = owner.values;
        Pair[] pairs;
        if (map.isEmpty()) {
            pairs = new Pair[0];
        } else {
            Collection collection = new ArrayList(map.size());
            Iterator it3 = map.entrySet().iterator();
            while (it3.hasNext()) {
                Map.Entry entry3 = (Map.Entry) it3.next();
                collection.add(TuplesKt.to((String) entry3.getKey(), entry3.getValue()));
            }
            pairs = (Pair[]) collection.toArray(new Pair[0]);
        }
        Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
        X0.j_2.a(bundle);
        return bundle;
    }

    public final SavedStateRegistry.SavedStateProvider getSavedStateProvider() {
        return this.savedStateProvider;
    }

    /**
     * The map is written first and then both flow maps, so observers of either flow see the new
     * value; a null value is stored as a key mapped to null.
     */
    public final void putValue(String key, Object value) {
        Intrinsics.checkNotNullParameter(key, StringLookup.resolveString(14425));
        this.values.put(key, value);
        MutableStateFlow liveValue = this.liveValues.get(key);
        if (liveValue != null) {
            liveValue.setValue(value);
        }
        MutableStateFlow liveState = this.liveStates.get(key);
        if (liveState != null) {
            liveState.setValue(value);
        }
    }
}
