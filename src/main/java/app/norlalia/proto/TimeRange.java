/*
 * Message type on the hf base with a bit field and two longs, registered through hf.l at class
 * load. q returns 1 for code 1, the hf.f result for code 3, a new TimeRange for 4, a
 * TimeRangeBuilder for 5, DEFAULT_INSTANCE for 6, and null otherwise.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class TimeRange extends hf
		implements Jf {
    static final TimeRange DEFAULT_INSTANCE = new TimeRange();

    private int bitField;
    /**
     * The constructor is empty, so both longs start at zero.
     */
    private long startTime;
    private long endTime;
	private TimeRange() {
	}

    static {
		hf.l(TimeRange.class, DEFAULT_INSTANCE);
    }

	@Override
    protected final Object q(int method, Object arg1, Object arg2) {
		int index = method - 1;
		if (index != 0) {
			if (index == 2) {
                // hf.f receives three looked-up strings and no class objects.
                return hf.f(DEFAULT_INSTANCE, "",
						new Object[] { belnora.StringLookup.a(11824), belnora.StringLookup.a(11822), belnora.StringLookup.a(11823) });
            } else if (index != 3) {
                if (index != 4) {
					return index != 5 ? null : DEFAULT_INSTANCE;
				} else {
                    return new TimeRangeBuilder(null);
                }
			} else {
				return new TimeRange();
			}
		} else {
			return (byte) 1;
		}
	}
}
