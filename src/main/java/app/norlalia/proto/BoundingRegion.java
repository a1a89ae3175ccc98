/*
 * Defines one message type on the hf base. A shared DEFAULT_INSTANCE is created and registered
 * through hf.l when the class loads. hf then reaches the type through q, which hands back a layout
 * from hf.f, a fresh empty instance, a BoundingRegionBuilder seeded from the default instance, or
 * the default instance itself. Unlike most sibling types, it also keeps a byte flag that q both
 * reports and rewrites.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.K9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.c7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class BoundingRegion
		extends hf implements Jf {
    static final BoundingRegion DEFAULT_INSTANCE = new BoundingRegion();

    private ModelSettings extras;
    private K9_2 box;
    private int width;
    private com.google.android.gms.internal.mlkit_vision_text_bundled_common.Y1_2 bounds;
    private int bitField;
    private c7_2 language;
    private BoundingRegion() {

    }

    /**
     * q returns this flag for code 1 and overwrites it with 0 or 1 for codes it does not otherwise
     * handle; q never writes 2, so 2 means q has not yet stored a value.
     */
    private byte initialized;
    {
        this.initialized = 2;
    }

    static {
        hf.l(BoundingRegion.class, DEFAULT_INSTANCE);
    }

	/**
	 * Subtracting one turns code 1 into branch 0, 3 into 2, 4 into 3, 5 into 4 and 6 into 5; any
	 * other code, such as 0, 2 or 7, reaches the flag update.
	 */
	@Override
    protected final Object q(int method, Object arg1, Object arg2) {
        int index = method - 1;
        if (index != 0) {
            if (index == 2) {
                // The array gives hf.f the looked-up strings, with ModeValidator.INSTANCE at a
                // fixed position among them, so reordering its entries changes what hf.f receives.
                return hf.f(DEFAULT_INSTANCE, "",
                        new Object[] { belnora.StringLookup.a(2360), belnora.StringLookup.a(2361),
                                belnora.StringLookup.a(2362), belnora.StringLookup.a(2363),
                                ModeValidator.INSTANCE, belnora.StringLookup.a(2358),
                                belnora.StringLookup.a(2359) });
            } else if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        // A null arg1 stores 0 and any non-null arg1 stores 1, and the call
                        // returns null either way.
                        if (arg1 == null) {
                            this.initialized = (byte) 0;
                        } else {
                            this.initialized = (byte) 1;
                        }
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                } else {
                    return new BoundingRegionBuilder(null);
                }
            } else {
                return new BoundingRegion();
            }
        } else {
            return this.initialized;
        }
    }
}
