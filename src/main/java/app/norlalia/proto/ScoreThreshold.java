/*
 * Holds a single boolean flag and registers DEFAULT_INSTANCE through hf.l in the static block. The
 * q method returns the byte 1, a two-string hf.f result, a new instance, a ModelConfigBuilderA, or
 * the default instance.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class ScoreThreshold extends hf implements Jf {
    static final ScoreThreshold DEFAULT_INSTANCE = new ScoreThreshold();
    private int bitField0;
    private boolean flag;

    static {
        hf.l(ScoreThreshold.class, DEFAULT_INSTANCE);
    }

    private ScoreThreshold() {
    }

    // Message operations requested by the runtime, selected by i.
    @Override
    protected final Object q(int i, Object arg, Object arg2) {
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                return hf.f(DEFAULT_INSTANCE, "", new Object[]{belnora.StringLookup.resolveString(10476), belnora.StringLookup.resolveString(10477)});
            }
            if (ordinal == 3) {
                return new ScoreThreshold();
            }
            if (ordinal != 4) {
                // Reached for ordinal 1, ordinal 5 or out-of-range codes, and only ordinal 5
                // yields DEFAULT_INSTANCE.
                return ordinal != 5 ? null : DEFAULT_INSTANCE;
            }
            return new ModelConfigBuilderA(null);
        }
        return (byte) 1;
    }
}
