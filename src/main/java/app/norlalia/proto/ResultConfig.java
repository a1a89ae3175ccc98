/*
 * Holds a long timestamp and a points list that starts from hf.C(), and registers its
 * DEFAULT_INSTANCE through hf.l in the static block. The q method answers by index with the byte
 * 1, a three-string hf.f result, a new instance, a ResultBuilder, or the default instance.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.of;

public final class ResultConfig extends hf implements Jf {
    static final ResultConfig DEFAULT_INSTANCE = new ResultConfig();
    private int bitField0;
    private long timestamp_;
    private of points_ = hf.C();

    static {
        hf.l(ResultConfig.class, DEFAULT_INSTANCE);
    }

    private ResultConfig() {
    }

    // Message operations requested by the runtime, selected by i.
    @Override
    protected final Object q(int i, Object arg, Object arg2) {
        int ordinal = i - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            String entry1 = belnora.StringLookup.resolveString(6041);
            String entry2 = belnora.StringLookup.resolveString(6042);
            // The inline lookup leads the array, and entry1 and entry2 follow it even though they
            // were resolved earlier.
            return hf.f(DEFAULT_INSTANCE, "", new Object[]{belnora.StringLookup.resolveString(6043), entry1, entry2});
        } else if (ordinal == 3) {
            return new ResultConfig();
        } else {
            if (ordinal == 4) {
                return new ResultBuilder(null);
            }
            // Ordinal 1 and unknown codes return null.
            if (ordinal != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
