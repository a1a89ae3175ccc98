/*
 * Holds Pa_2 and bc sub-values, an enabled flag and a name string, and is the one class here that
 * keeps a memoizedIsInitialized byte. That byte starts at 2 and is returned for ordinal 0. The q
 * method overwrites it for any unhandled ordinal. The other ordinals produce the hf.f result, a
 * new instance, an OptionsBuilderD, or DEFAULT_INSTANCE.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Pa_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class ModelConfigDetails extends hf implements Jf {
    static final ModelConfigDetails DEFAULT_INSTANCE = new ModelConfigDetails();
    private int bitField0;
    private Pa_2 config_;
    private bc options_;
    private boolean enabled_;
    /**
     * The byte starts at 2, a value that is neither 0 nor 1, and keeps it until q stores one of
     * those two.
     */
    private byte memoizedIsInitialized = 2;
    private String name_ = belnora.StringLookup.resolveString(5536);

    static {
        hf.l(ModelConfigDetails.class, DEFAULT_INSTANCE);
    }

    private ModelConfigDetails() {
    }

    // Message operations requested by the runtime, selected by i.
    @Override
    protected final Object q(int i, Object arg, Object arg2) {
        int ordinal = i - 1;
        if (ordinal == 0) {
            // Returns the stored byte rather than the constant 1 the other classes answer, so the
            // result is 2, 0 or 1.
            return (byte) this.memoizedIsInitialized;
        }
        if (ordinal == 2) {
            String entry3 = belnora.StringLookup.resolveString(5537);
            String entry4 = belnora.StringLookup.resolveString(5538);
            return hf.f(DEFAULT_INSTANCE, "", new Object[]{belnora.StringLookup.resolveString(5539), belnora.StringLookup.resolveString(5540), belnora.StringLookup.resolveString(5541), entry3, entry4});
        } else if (ordinal == 3) {
            return new ModelConfigDetails();
        } else {
            if (ordinal == 4) {
                return new OptionsBuilderD(null);
            }
            if (ordinal != 5) {
                // Reached for ordinal 1 or out-of-range codes: a null arg stores 0, anything else
                // stores 1, and null is returned. For example, q(2, someObject, null) makes a
                // later q(1, ...) on the same instance return 1.
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
