/*
 * Holds settings of mixed int, float, long, boolean and String types; language_ is the only field
 * with an explicit initializer, resolved through StringLookup whenever an instance is built.
 * DEFAULT_INSTANCE is registered with hf.l in the static block. The q method then returns the byte
 * 1, the hf.f result over eleven looked-up strings, a new instance, a DetectorParamsBuilder, or
 * the default instance, depending on the index.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class DetectorSettings extends hf implements Jf {
    static final DetectorSettings DEFAULT_INSTANCE = new DetectorSettings();
    private int bitField0;
    private int width_;
    private float minWidth_;
    private long endTime_;
    private boolean enabled_;
    private float ratio_;
    private float minHeight_;
    private long timeout_;
    private int level_;
    private long startTime_;
    /**
     * This lookup runs on every constructor call, so StringLookup must already work while
     * DEFAULT_INSTANCE is built during this class's static initialization.
     */
    private String language_ = belnora.StringLookup.resolveString(3898);

    static {
        hf.l(DetectorSettings.class, DEFAULT_INSTANCE);
    }

    private DetectorSettings() {
    }

    // Message operations requested by the runtime, selected by i.
    @Override
    protected final Object q(int i, Object arg, Object arg2) {
        int ordinal = i - 1;
        // Ordinal 0, which is i = 1, is checked before anything else and needs no arguments.
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            // entry9 and entry10 are resolved ahead of the inline lookups but placed last in the
            // array.
            String entry9 = belnora.StringLookup.resolveString(3899);
            String entry10 = belnora.StringLookup.resolveString(3900);
            return hf.f(DEFAULT_INSTANCE, "", new Object[]{belnora.StringLookup.resolveString(3901), belnora.StringLookup.resolveString(3902), belnora.StringLookup.resolveString(3903), belnora.StringLookup.resolveString(3904), belnora.StringLookup.resolveString(3905), belnora.StringLookup.resolveString(3906), belnora.StringLookup.resolveString(3907), belnora.StringLookup.resolveString(3908), belnora.StringLookup.resolveString(3909), entry9, entry10});
        } else if (ordinal == 3) {
            return new DetectorSettings();
        } else {
            if (ordinal == 4) {
                return new DetectorParamsBuilder(null);
            }
            // For i = 2 (ordinal 1), or any code outside 1 to 6, null is returned.
            if (ordinal != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
