/*
 * Holds a header, a codec and two G9_2 fields, plus bitField0 and a memoized flag byte. One shared
 * DEFAULT_INSTANCE is created statically and passed with the class to hf.l. q maps codes to the
 * flag, a five-entry field table, a new instance, a ModelInfoBuilder or the default. Apart from
 * the flag, no code in this class writes a field.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.G9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.M5;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class ModelInfo extends hf implements Jf {
    static final ModelInfo DEFAULT_INSTANCE;

    static  {
        ModelInfo examples = new ModelInfo();
        DEFAULT_INSTANCE = examples;
        hf.l(ModelInfo.class, examples);
    }

    private ModelInfo() {
    }

    @Override
    protected final Object q(int i, Object obj, Object obj2) {
        // For example, i=5 gives i2=4 and a ModelInfoBuilder with a null argument, while i=2 gives
        // i2=1 and reaches the innermost branch.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ModelInfoBuilder(null);
                }
                return new ModelInfo();
            }
            // Lookups 19346 and 19347 resolve first and fill slots 3 and 4. Slots 0 to 2 take
            // 19348 to 19350.
            Object[] objArr = new Object[5];
            String name1 = belnora.StringLookup.resolveString(19346);
            String name2 = belnora.StringLookup.resolveString(19347);
            objArr[0] = belnora.StringLookup.resolveString(19348);
            objArr[1] = belnora.StringLookup.resolveString(19349);
            objArr[2] = belnora.StringLookup.resolveString(19350);
            objArr[3] = name1;
            objArr[4] = name2;
            return hf.f(DEFAULT_INSTANCE, "", objArr);
        }
        return Byte.valueOf(this.memoizedIsInitialized);
    }

    /**
     * Starts at 2 and switches to 0 or 1 only when the innermost branch of q runs.
     */
    private byte memoizedIsInitialized = 2;

    private int bitField0;

    private M5 header;

    private G9_2 weights;

    private com.google.android.gms.internal.mlkit_vision_text_bundled_common.Y1_2 codec;
    private G9_2 labels;
}
