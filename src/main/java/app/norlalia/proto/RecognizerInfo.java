/*
 * Message type on the hf base with a bit field and a nested ModelInfo2, registered through hf.l at
 * class load. q returns 1 for code 1, the hf.f result for code 3, a new RecognizerInfo for 4, a
 * SettingsBuilder for 5, DEFAULT_INSTANCE for 6, and null otherwise.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class RecognizerInfo extends hf
		implements Jf {
    static final RecognizerInfo DEFAULT_INSTANCE = new RecognizerInfo();

	private RecognizerInfo() {

    }
    private int bitField;
    /**
     * Starts as null; the constructor does not set it.
     */
    private ModelInfo2 header;

    static {
		hf.l(RecognizerInfo.class, DEFAULT_INSTANCE);
    }

	@Override
    protected final Object q(int method, Object arg1, Object arg2) {
		int index = method - 1;
		if (index != 0) {
			if (index == 2) {
				return hf.f(
                        DEFAULT_INSTANCE,
                        "",
						new Object[] { belnora.StringLookup.a(12754), belnora.StringLookup.a(12755) });

			} else if (index != 3) {
				if (index != 4) {
					return index != 5 ? null : DEFAULT_INSTANCE;
				} else {
					return new SettingsBuilder(null);
				}
			} else {
				return new RecognizerInfo();
			}
		} else {
			return (byte) 1;
		}
	}
}
