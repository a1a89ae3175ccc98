/*
 * Holds a float ratio, a long timestamp and bitField0. One shared DEFAULT_INSTANCE is created in
 * the static block and passed with the class to hf.l. q maps codes to a constant flag byte, a
 * three-entry field table, a new instance, a ThresholdBuilder or the default.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class ThresholdConfig extends hf implements Jf {
    static final ThresholdConfig DEFAULT_INSTANCE;

    static  {
        ThresholdConfig confidence = new ThresholdConfig();
        DEFAULT_INSTANCE = confidence;
        hf.l(ThresholdConfig.class, confidence);
    }

    private ThresholdConfig() {
    }

    @Override
    protected final Object q(int i, Object obj, Object obj2) {
        // q(4) returns a new ThresholdConfig. Codes outside 1 and 3 to 6 return null with no side
        // effect.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ThresholdBuilder(null);
                }
                return new ThresholdConfig();
            }
            // Lookup 4989 fills slot 0. Lookups 4987 and 4988, resolved first, fill slots 1 and 2.
            Object[] objArr = new Object[3];
            String name1 = belnora.StringLookup.resolveString(4987);
            String name2 = belnora.StringLookup.resolveString(4988);
            objArr[0] = belnora.StringLookup.resolveString(4989);
            objArr[1] = name1;
            objArr[2] = name2;
            return hf.f(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }

    private int bitField0;
    /**
     * Every new instance, DEFAULT_INSTANCE included, starts with ratio 0.5f, while timestamp keeps
     * the long default of 0.
     */
    private float ratio = 0.5f;
    private long timestamp;
}
