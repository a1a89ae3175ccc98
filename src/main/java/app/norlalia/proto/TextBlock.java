/*
 * Message type on the hf base with two list fields, a long and a string title, registered through
 * hf.l at class load. q returns 1 for code 1, the hf.f result for code 3, a new TextBlock for 4, a
 * TextBlockBuilder2 for 5, DEFAULT_INSTANCE for 6, and null otherwise.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.of;

public final class TextBlock extends hf
		implements Jf {
    static final TextBlock DEFAULT_INSTANCE = new TextBlock();

	private of blocks;
    private int bitField;
    private long timestamp;
    private of lines;
    private String title;

    private TextBlock() {
		// Both lists take hf.C() values and the title takes a looked-up string, so a new instance
		// holds no nulls in these three fields.
		this.title = belnora.StringLookup.a(4678);
		this.lines = hf.C();
        this.blocks = hf.C();
	}

    static {
		hf.l(TextBlock.class, DEFAULT_INSTANCE);
    }

	@Override
    protected final Object q(int method, Object arg1, Object arg2) {
		int index = method - 1;
		if (index != 0) {
			if (index == 2) {
                // hf.f gets four looked-up strings, then ScoredSpan.class, then one more string,
                // in that order.
                return hf.f(DEFAULT_INSTANCE, "",
                        new Object[] { belnora.StringLookup.a(4680), belnora.StringLookup.a(4681),
                                belnora.StringLookup.a(4682), belnora.StringLookup.a(4683),
                                ScoredSpan.class, belnora.StringLookup.a(4679) });
            } else if (index != 3) {
				if (index != 4) {
					return index != 5 ? null : DEFAULT_INSTANCE;
				} else {
					return new TextBlockBuilder2(null);
				}
			} else {
				return new TextBlock();
			}
		} else {
			return (byte) 1;
		}
	}
}
