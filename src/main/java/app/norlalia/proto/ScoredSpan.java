/*
 * Message type on the hf base with a bit field, a float and three longs, registered through hf.l
 * at class load. q returns 1 for code 1, the hf.f result for code 3, a new ScoredSpan for 4, a
 * ScoredSpanBuilder for 5, DEFAULT_INSTANCE for 6, and null otherwise.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class ScoredSpan extends hf
		implements Jf {
    static final ScoredSpan DEFAULT_INSTANCE = new ScoredSpan();

	private ScoredSpan() {
    }
    private int bitField;
    /**
     * The constructor is empty, so this float and the three longs below start at zero.
     */
    private float confidence;
    private long durationMs;
    private long startMs;
    private long endMs;

    static {
		hf.l(ScoredSpan.class, DEFAULT_INSTANCE);
    }

	@Override
    protected final Object q(int method, Object arg1, Object arg2) {
		int index = method - 1;
		if (index != 0) {
			if (index == 2) {
                // hf.f receives five looked-up strings and no class objects.
                return hf.f(DEFAULT_INSTANCE, "",
						new Object[] { belnora.StringLookup.a(5251), belnora.StringLookup.a(5252),
                                belnora.StringLookup.a(5253), belnora.StringLookup.a(5249),
                                belnora.StringLookup.a(5250) });
            } else if (index != 3) {
				if (index != 4) {
					return index != 5 ? null : DEFAULT_INSTANCE;
				} else {
					return new ScoredSpanBuilder(null);
				}
			} else {
				return new ScoredSpan();
			}
		} else {
			return (byte) 1;
		}
	}
}
