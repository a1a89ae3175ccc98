/*
 * Holds a G3_2 header, a count, an enabled flag, a level and a tag string resolved through
 * StringLookup. The static block registers DEFAULT_INSTANCE with hf.l. The q method answers
 * indexed requests, and its ordinal 2 case feeds hf.f seven values that end with
 * RangeCheckZeroOneC.INSTANCE, which accepts only 0 or 1.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.G3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class ElementConfig extends hf implements Jf {
    static final ElementConfig DEFAULT_INSTANCE = new ElementConfig();
    private int bitField0;
    private G3_2 header_;
    private int count_;
    private boolean enabled_;
    private int level_;
    /**
     * This lookup runs for every instance, including DEFAULT_INSTANCE during class initialization.
     */
    private String tag_ = belnora.StringLookup.resolveString(5216);

    static {
        hf.l(ElementConfig.class, DEFAULT_INSTANCE);
    }

    private ElementConfig() {
    }

    // Message operations requested by the runtime, selected by i.
    @Override
    protected final Object q(int i, Object arg, Object arg2) {
        int ordinal = i - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            String entry5 = belnora.StringLookup.resolveString(5217);
            // entry5 comes sixth and the check object last, so reordering the array changes what
            // hf.f receives.
            return hf.f(DEFAULT_INSTANCE, "", new Object[]{belnora.StringLookup.resolveString(5218), belnora.StringLookup.resolveString(5219), belnora.StringLookup.resolveString(5220), belnora.StringLookup.resolveString(5221), belnora.StringLookup.resolveString(5222), entry5, RangeCheckZeroOneC.INSTANCE});
        } else if (ordinal == 3) {
            return new ElementConfig();
        } else {
            if (ordinal == 4) {
                // LineBuilderB is constructed with ElementConfig.DEFAULT_INSTANCE, which ties each
                // builder returned here to this class.
                return new LineBuilderB(null);
            }
            if (ordinal != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
