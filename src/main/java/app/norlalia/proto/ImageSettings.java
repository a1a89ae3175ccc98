/*
 * Holds private fields and creates one shared DEFAULT_INSTANCE in its static block, which it
 * passes with the class to hf.l. The private constructor leaves only q to create more instances. q
 * maps an int code to the memoized flag, a five-entry field table, a new instance, a ShapeBuilder
 * or the default instance. Apart from the flag, no code in this class reads or writes the fields.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.G5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.M5;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class ImageSettings extends hf implements Jf {
    static final ImageSettings DEFAULT_INSTANCE;

    static  {
        ImageSettings secret = new ImageSettings();
        DEFAULT_INSTANCE = secret;
        hf.l(ImageSettings.class, secret);
    }

    private ImageSettings() {
    }

    @Override
    protected final Object q(int i, Object obj, Object obj2) {
        // For example, i=4 gives i2=3 and a new ImageSettings, while i=5 gives i2=4 and a
        // ShapeBuilder built with a null argument.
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
                    return new ShapeBuilder(null);
                }
                return new ImageSettings();
            }
            // Lookups 17518 and 17519 resolve first but fill slots 3 and 4. Slots 0 to 2 receive
            // 17520 to 17522 in order.
            Object[] objArr = new Object[5];
            String name1 = belnora.StringLookup.resolveString(17518);
            String name2 = belnora.StringLookup.resolveString(17519);
            objArr[0] = belnora.StringLookup.resolveString(17520);
            objArr[1] = belnora.StringLookup.resolveString(17521);
            objArr[2] = belnora.StringLookup.resolveString(17522);
            objArr[3] = name1;
            objArr[4] = name2;
            return hf.f(DEFAULT_INSTANCE, "", objArr);
        }
        return Byte.valueOf(this.memoizedIsInitialized);
    }

    /**
     * Stays 2 until q is called with a code outside 1 and 3 to 6.
     */
    private byte memoizedIsInitialized = 2;

    private int bitField0;

    private boolean flipped;

    private M5 format;

    private ModelInfo model;

    private G5_2 size;
}
