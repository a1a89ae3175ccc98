/*
 * Holds a model name in a v8 field and two of-typed lists, each starting as the value returned by
 * hf.C(). One shared DEFAULT_INSTANCE is built first and then handed to hf.l in the static block.
 * The q method answers the runtime's indexed requests with a constant byte, the hf.f result over
 * looked-up strings and classes, a fresh instance, a ModelWrapperD, or the shared default.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Q9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.of;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.v8;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z6_2;

public final class DefaultOptions extends hf implements Jf {
    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * passes it to hf.l; the private constructor keeps instance creation inside this class.
     */
    static final DefaultOptions DEFAULT_INSTANCE = new DefaultOptions();
    private int bitField0;
    private v8 modelName_;
    private of labels_ = hf.C();
    private of scores_ = hf.C();

    static {
        hf.l(DefaultOptions.class, DEFAULT_INSTANCE);
    }

    private DefaultOptions() {
    }

    // Message operations requested by the runtime, selected by i.
    @Override
    protected final Object q(int i, Object arg, Object arg2) {
        // Shifting by one maps i onto cases 0 to 5; for example, i = 4 gives ordinal 3 and a new
        // empty instance.
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                // entry4 is resolved first but placed fifth in the array, after Q9_2.class, so
                // hf.f receives the values in array order.
                String entry4 = belnora.StringLookup.resolveString(13110);
                return hf.f(DEFAULT_INSTANCE, "", new Object[]{belnora.StringLookup.resolveString(13111), belnora.StringLookup.resolveString(13112), belnora.StringLookup.resolveString(13113), Q9_2.class, entry4, z6_2.class});
            }
            if (ordinal == 3) {
                return new DefaultOptions();
            }
            if (ordinal == 4) {
                return new ModelWrapperD(null);
            }
            // Ordinal 1 and any code outside 0 to 5 fall through to here and give null.
            if (ordinal != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        // Ordinal 0, which is i = 1, always answers the constant byte 1, whatever arg and arg2
        // hold.
        return (byte) 1;
    }
}
