/*
 * Message type on the hf base with a bit field and an untyped source slot, registered through hf.l
 * at class load. q returns 1 for code 1, the hf.f result for code 3, a new SourceRef for 4, a
 * SourceRefBuilder for 5, DEFAULT_INSTANCE for 6, and null otherwise.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class SourceRef extends hf
		implements Jf {
    static final SourceRef DEFAULT_INSTANCE = new SourceRef();

	private SourceRef() {
        this.bitField = 0;
    }

    private int bitField;
    /**
     * Declared as Object, so it can hold values of different types.
     */
    private Object source;

    static {
		hf.l(SourceRef.class, DEFAULT_INSTANCE);
    }

	@Override
    protected final Object q(int method, Object arg1, Object arg2) {
		int index = method - 1;
		if (index != 0) {
			if (index == 2) {
                // hf.f gets two looked-up strings followed by ConfigWrapperF.class and
                // ResultConfig.class.
                return hf.f(DEFAULT_INSTANCE, "",
                        new Object[] { belnora.StringLookup.a(83), belnora.StringLookup.a(84), ConfigWrapperF.class,
                                ResultConfig.class });
            } else if (index != 3) {
				if (index != 4) {
					return index != 5 ? null : DEFAULT_INSTANCE;
				} else {
					return new SourceRefBuilder(null);
				}
			} else {
				return new SourceRef();
			}
		} else {
			return (byte) 1;
		}
	}
}
