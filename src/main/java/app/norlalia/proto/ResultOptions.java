/*
 * Holds an enabled flag and a label string whose default comes from a lookup. One shared
 * DEFAULT_INSTANCE is created statically and passed with the class to hf.l. q maps codes to a
 * constant flag byte, a three-entry field table, a new instance, a ShapeBuilder2 or the default
 * instance.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class ResultOptions extends hf implements Jf {
    static final ResultOptions DEFAULT_INSTANCE;

    static  {
        ResultOptions labelSettings = new ResultOptions();
        DEFAULT_INSTANCE = labelSettings;
        hf.l(ResultOptions.class, labelSettings);
    }

    private ResultOptions() {
    }

    @Override
    protected final Object q(int i, Object obj, Object obj2) {
        // q(1) always returns 1. Codes outside 1 and 3 to 6, such as 2, return null.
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
                    return new ShapeBuilder2(null);
                }
                return new ResultOptions();
            }
            // Lookup 9841 takes slot 0. Lookups 9839 and 9840 resolve earlier but fill slots 1 and
            // 2.
            Object[] objArr = new Object[3];
            String name1 = belnora.StringLookup.resolveString(9839);
            String name2 = belnora.StringLookup.resolveString(9840);
            objArr[0] = belnora.StringLookup.resolveString(9841);
            objArr[1] = name1;
            objArr[2] = name2;
            return hf.f(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }

    private int bitField0;

    private boolean enabled;
    /**
     * Each new instance, DEFAULT_INSTANCE included, starts with the string from lookup 9838.
     */
    private String label = belnora.StringLookup.resolveString(9838);
}
