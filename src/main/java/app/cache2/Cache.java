/*
 * Defines a keyed cache of KeyRef handles, and its factories through the Companion singleton.
 * create always starts from a fresh LinkedCache and, when locked is true, wraps it in a
 * LockedCache. The interface's static methods only forward to Companion.
 */
package app.cache2;

import java.util.List;
import model.EntryKey;
import model.EntrySpec;
import model.EntrySpecs;
import kotlin.jvm.internal.Intrinsics;
import belnora.StringLookup;

public interface Cache {
    Companion companion = Companion.INSTANCE;

    static Cache createDefault() {
        return companion.createDefault();
    }

    static Cache create(boolean locked) {
        return companion.create(locked);
    }

    boolean contains(EntryKey key);

    default KeyRef getOrCreateFrom(EntrySpec spec) {
        Intrinsics.checkNotNullParameter(spec, StringLookup.resolveString(402));
        return getOrCreate(EntrySpecs.keyOf(spec));
    }

    KeyRef getOrCreate(EntryKey key);

    KeyRef remove(EntryKey key);

    List<KeyRef> removeByName(String str);

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        /**
         * Bit 0 of i marks z as omitted. For example, i = 1 gives 1 & 1 = 1, so z becomes true
         * whatever value was passed.
         */
        public static Cache create$default(Companion companion, boolean z, int i, Object obj) {
            if ((i & 1) != 0) {
                z = true;
            }
            return companion.create(z);
        }

        public final Cache createDefault() {
            // Passes false together with mask 1, so the default wins and this returns the locked
            // variant.
            return create$default(this, false, 1, null);
        }

        public final Cache create(boolean locked) {
            LinkedCache linkedCache = new LinkedCache();
            // a locked cache wraps the plain one
            if (locked) {
                return new LockedCache(linkedCache);
            }
            return linkedCache;
        }
    }
}
