/*
 * Message type on the hf base with one list field, registered through hf.l at class load. q
 * returns 1 for code 1, the hf.f result for code 3, a new ElementList for 4, an ElementListBuilder
 * for 5, DEFAULT_INSTANCE for 6, and null otherwise.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.of;

public final class ElementList extends hf
		implements Jf {
    static final ElementList DEFAULT_INSTANCE = new ElementList();

    private of elements;
	private ElementList() {
		// Each new instance, DEFAULT_INSTANCE included, starts with the hf.C() value.
		this.elements = hf.C();
	}

    static {
		hf.l(ElementList.class, DEFAULT_INSTANCE);
    }

	@Override
    protected final Object q(int method, Object arg1, Object arg2) {
		int index = method - 1;
		if (index != 0) {
			if (index == 2) {
                // hf.f gets one looked-up string followed by TextBlock.class.
                return hf.f(DEFAULT_INSTANCE, "", new Object[] { belnora.StringLookup.a(5273),
                        TextBlock.class });
            } else if (index != 3) {
				if (index != 4) {
					return index != 5 ? null : DEFAULT_INSTANCE;
				} else {
					return new ElementListBuilder(null);
				}
			} else {
				return new ElementList();
			}
		} else {
			return (byte) 1;
		}
	}
}
