/*
 * Wraps a single SourceRef field and registers DEFAULT_INSTANCE through hf.l in the static block.
 * Its q switches on i - 1 and returns the byte 1, a two-string hf.f result, a new instance, an
 * OptionsBuilderC, or the default instance.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class ModelConfig extends hf implements Jf {
    static final ModelConfig DEFAULT_INSTANCE = new ModelConfig();
    private int bitField0;
    private SourceRef values_;

    static {
        hf.l(ModelConfig.class, DEFAULT_INSTANCE);
    }

    private ModelConfig() {
    }

    // Message operations requested by the runtime, selected by i.
    @Override
    protected final Object q(int i, Object arg, Object arg2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            // Ordinal 1 shares the default branch, so i = 2 and every unknown code give null.
            default:
                return null;
            case 2:
                return hf.f(DEFAULT_INSTANCE, "", new Object[]{belnora.StringLookup.resolveString(10900), belnora.StringLookup.resolveString(10901)});
            case 3:
                return new ModelConfig();
            case 4:
                return new OptionsBuilderC(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
