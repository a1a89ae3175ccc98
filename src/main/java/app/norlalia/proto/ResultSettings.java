/*
 * Holds a G3_2 header, a count, a script string looked up at construction, and an int code that
 * starts at 93. The static block registers DEFAULT_INSTANCE with hf.l. The q method returns the
 * byte 1, a five-entry hf.f result, a new instance, a DetectorBuilderB, or the default instance.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.G3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class ResultSettings extends hf implements Jf {
    static final ResultSettings DEFAULT_INSTANCE = new ResultSettings();
    private int bitField0;
    private G3_2 header_;
    private int count_;
    private String script_ = belnora.StringLookup.resolveString(23271);
    /**
     * 93, not 0, is the starting value for every instance, including DEFAULT_INSTANCE.
     */
    private int code_ = 93;

    static {
        hf.l(ResultSettings.class, DEFAULT_INSTANCE);
    }

    private ResultSettings() {
    }

    // Message operations requested by the runtime, selected by i.
    @Override
    protected final Object q(int i, Object arg, Object arg2) {
        int ordinal = i - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            String entry3 = belnora.StringLookup.resolveString(23272);
            String entry4 = belnora.StringLookup.resolveString(23273);
            // entry3 and entry4 come fourth and fifth in the array, after the three strings
            // resolved inline.
            return hf.f(DEFAULT_INSTANCE, "", new Object[]{belnora.StringLookup.resolveString(23274), belnora.StringLookup.resolveString(23275), belnora.StringLookup.resolveString(23276), entry3, entry4});
        } else if (ordinal == 3) {
            return new ResultSettings();
        } else {
            if (ordinal == 4) {
                return new DetectorBuilderB(null);
            }
            if (ordinal != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
