/*
 * Caches compute results per key in a map guarded by its own lock, so each key is computed at most
 * once per instance.
 */
package app.common;

import java.util.HashMap;
import java.util.Map;

public abstract class Memoizer {
    private final Map cache = new HashMap();

    public Object get(Object obj) {
        synchronized (this.cache) {
            // Testing containsKey rather than a null value lets a null result be cached and not
            // recomputed.
            if (!this.cache.containsKey(obj)) {
                Object compute = compute(obj);
                this.cache.put(obj, compute);
                return compute;
            }
            return this.cache.get(obj);
        }
    }

    protected abstract Object compute(Object obj);
}
