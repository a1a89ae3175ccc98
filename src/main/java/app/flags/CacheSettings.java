/*
 * Holds a shared, mutable cacheCode and registers this class with StringLookup when it is
 * initialised.
 */
package app.flags;

import belnora.StringLookup;

public abstract class CacheSettings {
    public static int cacheCode;

    static {
        StringLookup.registerClass(CacheSettings.class, 91);
    }
}
