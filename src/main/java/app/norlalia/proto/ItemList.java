/*
 * Message type on the hf base with one list field, registered through hf.l at class load. q
 * returns 1 for code 1, the hf.f result for code 3, a new ItemList for 4, an ItemListBuilder for
 * 5, DEFAULT_INSTANCE for 6, and null otherwise.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.of;

public final class ItemList extends hf
		implements Jf {
    static final ItemList DEFAULT_INSTANCE = new ItemList();

    private of items;

	private ItemList() {
		// Each new instance, DEFAULT_INSTANCE included, starts with the hf.C() value.
		this.items = hf.C();
	}

    static {
		hf.l(ItemList.class, DEFAULT_INSTANCE);
    }

	@Override
    protected final Object q(int method, Object arg1, Object arg2) {
		int index = method - 1;
		if (index != 0) {
			if (index == 2) {
                // hf.f gets one looked-up string followed by TimeRange.class.
                return hf.f(DEFAULT_INSTANCE, "", new Object[] { belnora.StringLookup.a(10551),
                        TimeRange.class });
            } else if (index != 3) {
				if (index != 4) {
					return index != 5 ? null : DEFAULT_INSTANCE;
				} else {
					return new ItemListBuilder(null);
				}
			} else {
				return new ItemList();
			}
		} else {
			return (byte) 1;
		}
	}
}
