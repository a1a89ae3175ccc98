/*
 * Holds an enabled flag, bitField0 and seven typed child fields. One shared DEFAULT_INSTANCE is
 * created in the static block and passed with the class to hf.l. q maps int codes to one of five
 * results: a constant flag byte, a nine-entry field table, a new instance, a ModelConfig2Builder
 * or the default instance. No method here sets any field after construction.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class ModelConfig2 extends hf implements Jf {
    static final ModelConfig2 DEFAULT_INSTANCE;

    static  {
        ModelConfig2 modelConfig2 = new ModelConfig2();
        DEFAULT_INSTANCE = modelConfig2;
        hf.l(ModelConfig2.class, modelConfig2);
    }

    private ModelConfig2() {
    }

    @Override
    protected final Object q(int i, Object obj, Object obj2) {
        // For example, q(1) gives 1, q(3) the table, q(4) a new ModelConfig2, q(5) a builder with
        // a null argument and q(6) the default. Every other code, including 2, returns null.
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
                    return new ModelConfig2Builder(null);
                }
                return new ModelConfig2();
            }
            // Lookups 14856 through 14862 fill slots 0 to 6. Lookups 14854 and 14855 resolve first
            // but fill slots 7 and 8.
            Object[] objArr = new Object[9];
            String name1 = belnora.StringLookup.resolveString(14854);
            String name2 = belnora.StringLookup.resolveString(14855);
            objArr[0] = belnora.StringLookup.resolveString(14856);
            objArr[1] = belnora.StringLookup.resolveString(14857);
            objArr[2] = belnora.StringLookup.resolveString(14858);
            objArr[3] = belnora.StringLookup.resolveString(14859);
            objArr[4] = belnora.StringLookup.resolveString(14860);
            objArr[5] = belnora.StringLookup.resolveString(14861);
            objArr[6] = belnora.StringLookup.resolveString(14862);
            objArr[7] = name1;
            objArr[8] = name2;
            return hf.f(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }

    /**
     * Starts at 0, and no code in this class changes it.
     */
    private int bitField0;
    private boolean enabled;
    private ChildList detector;
    private ElementList tracker;
    private ThresholdConfig classifier;
    private ConfigWrapperE recognizer;
    private ModelOptions options;
    private ValidatedText threshold;
    private ResultOptions languageCode;
}
