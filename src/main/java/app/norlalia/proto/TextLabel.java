/*
 * Holds a score int and a text string whose default comes from a lookup. One shared
 * DEFAULT_INSTANCE is created statically and passed with the class to hf.l. q maps codes to a
 * constant flag, a three-entry table, a new instance, an OptionsBuilder or the default.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class TextLabel extends hf implements Jf {
    static final TextLabel DEFAULT_INSTANCE;

    static  {
        TextLabel recognition = new TextLabel();
        DEFAULT_INSTANCE = recognition;
        hf.l(TextLabel.class, recognition);
    }

    private TextLabel() {
    }

    @Override
    protected final Object q(int i, Object obj, Object obj2) {
        // q(1) always gives 1, q(5) an OptionsBuilder with a null argument, and unlisted codes
        // give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                String name1 = belnora.StringLookup.resolveString(4768);
                String name2 = belnora.StringLookup.resolveString(4769);
                // Lookup 4770 takes slot 0, although 4768 and 4769 resolve before it and fill
                // slots 1 and 2.
                return hf.f(DEFAULT_INSTANCE, "", new Object[]{belnora.StringLookup.resolveString(4770), name1, name2});
            }
            case 3:
                return new TextLabel();
            case 4:
                return new OptionsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private int bitField0;
    private int score;

    private String text = belnora.StringLookup.resolveString(4767);
}
