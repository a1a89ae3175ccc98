/*
 * Message type on the hf base with an int kind, a string tag and an untyped value slot, registered
 * through hf.l at class load. q returns 1 for code 1, the hf.f result for code 3, a new
 * TaggedValue for 4, a RegionBuilder for 5, DEFAULT_INSTANCE for 6, and null otherwise.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class TaggedValue extends hf
		implements Jf {
    static final TaggedValue DEFAULT_INSTANCE = new TaggedValue();

    private int bitField;
    private int kind;
    private String tag;
    private Object value;
    private TaggedValue() {
		this.kind = 0;
		// Every instance, DEFAULT_INSTANCE included, starts with this looked-up string rather than
		// null.
		this.tag = belnora.StringLookup.a(2404);
	}

    static {
		hf.l(TaggedValue.class, DEFAULT_INSTANCE);
    }


	@Override
    protected final Object q(int method, Object arg1, Object arg2) {
		int index = method - 1;
        if (index != 0) {
			if (index == 2) {
                // hf.f gets four looked-up strings followed by ItemList.class.
                return hf.f(DEFAULT_INSTANCE, "",
                        new Object[] { belnora.StringLookup.a(2406), belnora.StringLookup.a(2407),
                                belnora.StringLookup.a(2408), belnora.StringLookup.a(2405),
                                ItemList.class });
            } else if (index != 3) {
				if (index != 4) {
					return index != 5 ? null : DEFAULT_INSTANCE;
				} else {
                    return new RegionBuilder(null);
                }
			} else {
                return new TaggedValue();
			}
		} else {
			return (byte) 1;
		}
	}

}
