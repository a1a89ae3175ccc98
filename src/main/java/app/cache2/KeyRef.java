/*
 * Wraps one EntryKey. The constructor throws on a null key, and getKey returns the same reference
 * it was given.
 */
package app.cache2;

import model.EntryKey;
import kotlin.jvm.internal.Intrinsics;
import belnora.StringLookup;

public final class KeyRef {
    private final EntryKey key;

    public KeyRef(EntryKey key) {
        Intrinsics.checkNotNullParameter(key, StringLookup.resolveString(428));
        this.key = key;
    }

    public final EntryKey getKey() {
        return this.key;
    }
}
