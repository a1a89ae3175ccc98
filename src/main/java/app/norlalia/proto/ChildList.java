/*
 * Message type on the hf base with one list field, registered through hf.l at class load. Its q
 * dispatcher returns 1 for code 1, the hf.f result for code 3, a new ChildList for 4, a
 * StringBuilderHolder for 5, DEFAULT_INSTANCE for 6, and null for every other code.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.of;

public final class ChildList extends hf
		implements Jf {
    static final ChildList DEFAULT_INSTANCE = new ChildList();
    private of children;
	private ChildList() {
		// Each instance, DEFAULT_INSTANCE included, starts with the hf.C() value rather than the
		// null field default.
		this.children = hf.C();
	}
    static {
		hf.l(ChildList.class, DEFAULT_INSTANCE);
    }
	@Override
    protected final Object q(int method, Object arg1, Object arg2) {
		int index = method - 1;
		if (index != 0) {
			if (index == 2) {
				// hf.f gets one looked-up string followed by TaggedValue.class.
				return hf.f(DEFAULT_INSTANCE, "",
                        new Object[] { belnora.StringLookup.a(1484), TaggedValue.class });
            } else if (index != 3) {
				if (index != 4) {
					return index != 5 ? null : DEFAULT_INSTANCE;
				} else {
					return new StringBuilderHolder(null);
				}
			} else {
				return new ChildList();
			}
		} else {
			return (byte) 1;
		}
	}
}
