/*
 * Holds objects in a HashMap keyed by their long timestamp and refuses new entries once the map
 * holds capacity of them; put and evict both lock on the instance, so they run one at a time.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.t6_2;

import java.util.HashMap;
import java.util.Map;
import belnora.StringLookup;

public final class BoundedCache
{
    private final int capacity;

    private final Map entries;

    public BoundedCache(final int capacity) {
        this.capacity = capacity;
        this.entries = new HashMap();
    }

    public final synchronized void evict(final long timestamp) {
        this.entries.remove(timestamp);
    }

    public final boolean put(final Object t, final long timestamp) {
        synchronized (this) {
            // Rejection is by count alone: with capacity 2 and two entries stored, a third put
            // returns false even if its timestamp is already a key, while a map below capacity
            // just replaces that key's value without growing; capacity 0 rejects every put.
            if (this.entries.size() == this.capacity) {
                t6_2.b.c(this, StringLookup.resolveString(5741) + timestamp);
                return false;
            }
            this.entries.put(timestamp, t);
            return true;
        }
    }
}
