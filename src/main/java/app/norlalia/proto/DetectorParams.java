/*
 * Holds nine detector parameters whose field initializers give non-zero starting values, such as
 * minScore_ 0.3 and maxLines_ 5. The static block registers DEFAULT_INSTANCE with hf.l. The q
 * method answers indexed requests with the byte 1, the hf.f result built from looked-up strings
 * plus RangeCheckZeroTwoA.INSTANCE, a new instance, an ElementBuilderB, or the default instance.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class DetectorParams extends hf implements Jf {
    static final DetectorParams DEFAULT_INSTANCE = new DetectorParams();
    private int bitField0;
    /**
     * Instance initializers run inside the constructor, so these starting values apply to every
     * instance q creates as well as to DEFAULT_INSTANCE.
     */
    private int maxCandidates_ = -1;
    private float minScore_ = 0.3f;
    private int maxLines_ = 5;
    private float overlapThreshold_ = 0.5f;
    private int mode_ = 1;
    private boolean useFallback_ = true;
    private float confidenceCutoff_ = 0.85f;
    /**
     * weight_ is the one float field left at Java's default of 0.0f.
     */
    private float weight_;
    private boolean verbose_ = true;

    static {
        hf.l(DetectorParams.class, DEFAULT_INSTANCE);
    }

    private DetectorParams() {
    }

    // Message operations requested by the runtime, selected by i.
    @Override
    protected final Object q(int i, Object arg, Object arg2) {
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                String entry9 = belnora.StringLookup.resolveString(6251);
                String entry10 = belnora.StringLookup.resolveString(6252);
                // RangeCheckZeroTwoA.INSTANCE, which accepts 0, 1 or 2, sits seventh in the array,
                // after six inline lookups, and entry9 and entry10 close it.
                return hf.f(DEFAULT_INSTANCE, "", new Object[]{belnora.StringLookup.resolveString(6253), belnora.StringLookup.resolveString(6254), belnora.StringLookup.resolveString(6255), belnora.StringLookup.resolveString(6256), belnora.StringLookup.resolveString(6257), belnora.StringLookup.resolveString(6258), RangeCheckZeroTwoA.INSTANCE, belnora.StringLookup.resolveString(6259), belnora.StringLookup.resolveString(6260), entry9, entry10});
            } else if (ordinal == 3) {
                return new DetectorParams();
            } else {
                if (ordinal == 4) {
                    return new ElementBuilderB(null);
                }
                // Ordinal 1 and out-of-range codes return null.
                if (ordinal != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
        } else {
            return (byte) 1;
        }
    }
}
