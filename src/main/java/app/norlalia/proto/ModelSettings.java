/*
 * Holds a source, a cached flag, a metadata child and a model name. One shared DEFAULT_INSTANCE is
 * created statically and passed with the class to hf.l. q maps codes to a constant flag byte, a
 * five-entry field table, a new instance, a ModelSettingsRecordBuilder or the default instance.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.G3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class ModelSettings extends hf implements Jf {
    static final ModelSettings DEFAULT_INSTANCE;

    static  {
        ModelSettings modelSettings = new ModelSettings();
        DEFAULT_INSTANCE = modelSettings;
        hf.l(ModelSettings.class, modelSettings);
    }

    private ModelSettings() {
    }

    @Override
    protected final Object q(int i, Object obj, Object obj2) {
        // q(4) returns a new ModelSettings and q(5) a builder with a null argument. Codes outside
        // 1 and 3 to 6 return null with no side effect.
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
                    return new ModelSettingsRecordBuilder(null);
                }
                return new ModelSettings();
            }
            // Lookups 14785 to 14787 fill slots 0 to 2. Lookups 14783 and 14784, resolved first,
            // fill slots 3 and 4.
            Object[] objArr = new Object[5];
            String name1 = belnora.StringLookup.resolveString(14783);
            String name2 = belnora.StringLookup.resolveString(14784);
            objArr[0] = belnora.StringLookup.resolveString(14785);
            objArr[1] = belnora.StringLookup.resolveString(14786);
            objArr[2] = belnora.StringLookup.resolveString(14787);
            objArr[3] = name1;
            objArr[4] = name2;
            return hf.f(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }

    private int bitField0;
    private G3_2 source;
    private boolean cached;
    private RecognizerInfo metadata;

    /**
     * The initializer runs for every instance, DEFAULT_INSTANCE included, so each starts with the
     * string from lookup 14782.
     */
    private String modelName = belnora.StringLookup.resolveString(14782);
}
