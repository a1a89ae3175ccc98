/*
 * Holds a name string and an entries collection taken from hf.C(). One shared DEFAULT_INSTANCE is
 * created statically and passed with the class to hf.l. q maps codes to a constant flag byte, a
 * four-entry field table, a new instance, a LabelBuilder or the default.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.of;

public final class LabelMap extends hf implements Jf {
    static final LabelMap DEFAULT_INSTANCE;

    static  {
        LabelMap labelMap = new LabelMap();
        DEFAULT_INSTANCE = labelMap;
        hf.l(LabelMap.class, labelMap);
    }

    private LabelMap() {
    }

    @Override
    protected final Object q(int i, Object obj, Object obj2) {
        // Unlike the types that keep a memoized flag, codes outside 1 and 3 to 6 here just return
        // null and change nothing.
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
                    return new LabelBuilder(null);
                }
                return new LabelMap();
            }
            // Slot 2 holds TextLabel.class instead of a string. Lookup 5119 resolves first but
            // lands last, in slot 3.
            Object[] objArr = new Object[4];
            String name1 = belnora.StringLookup.resolveString(5119);
            objArr[0] = belnora.StringLookup.resolveString(5120);
            objArr[1] = belnora.StringLookup.resolveString(5121);
            objArr[2] = TextLabel.class;
            objArr[3] = name1;
            return hf.f(DEFAULT_INSTANCE, "", objArr);
        }
        // Code 1 always yields 1 here, since this class keeps no flag field.
        return (byte) 1;
    }

    private int bitField0;
    private String name = belnora.StringLookup.resolveString(5118);
    private of entries = hf.C();
}
