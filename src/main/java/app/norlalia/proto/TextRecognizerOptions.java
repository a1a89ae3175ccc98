/*
 * Defines a message type on the hf base with many scalar, flag and nested fields. Like
 * BoundingRegion, it keeps a byte flag that q reports and rewrites. A shared DEFAULT_INSTANCE is
 * registered through hf.l at class load. Through q, hf obtains the flag for code 1, the layout
 * from hf.f for code 3, a fresh instance for 4, a ModelInfoBuilder2 seeded from DEFAULT_INSTANCE
 * for 5, and DEFAULT_INSTANCE for 6. Every other code rewrites the flag and returns null.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.C6_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.G9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.N8;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.S5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class TextRecognizerOptions extends
		hf implements Jf {
    static final TextRecognizerOptions DEFAULT_INSTANCE = new TextRecognizerOptions();

	private int bitField;
    private Object payload;
    private N8 options;
    /**
     * The explicit 0 matches the int default; the other plain fields keep their Java defaults.
     */
    private int mode = 0;
    private S5_2 settings;
    private int count;
    private G9_2 config;
    private boolean ready;
    private float threshold;
    private boolean visible;
    private boolean enabled;
    private boolean closed;
    private float scale;
    private boolean active;
    /**
     * Starts at 2, a value q never stores; q writes only 0 or 1.
     */
    private byte initialized = 2;

    private TextRecognizerOptions() {

    }

	private int cachedHash = -1;

    static {
        hf.l(TextRecognizerOptions.class, DEFAULT_INSTANCE);
    }

	@Override
    protected final Object q(int method, Object arg1, Object arg2) {
        int index = method - 1;
        if (index != 0) {
			if (index == 2) {
                // The array mixes looked-up strings with Y1_2.class and C6_2.class at fixed
                // positions, so an entry cannot move without changing what hf.f receives.
                return hf.f(DEFAULT_INSTANCE, "",
                        new Object[] { belnora.StringLookup.a(4639), belnora.StringLookup.a(4640),
                                belnora.StringLookup.a(4641),
                                com.google.android.gms.internal.mlkit_vision_text_bundled_common.Y1_2.class,
                                belnora.StringLookup.a(4642), belnora.StringLookup.a(4643),
                                belnora.StringLookup.a(4644), belnora.StringLookup.a(4645),
                                belnora.StringLookup.a(4646), belnora.StringLookup.a(4647),
                                belnora.StringLookup.a(4648), belnora.StringLookup.a(4649),
                                belnora.StringLookup.a(4650), belnora.StringLookup.a(4651),
								belnora.StringLookup.a(4652), belnora.StringLookup.a(4638), C6_2.class });
            } else if (index != 3) {
				if (index != 4) {
					if (index != 5) {
						// For code 2, or any code outside 1 and 3 to 6, a null arg1 stores 0 and a
						// non-null arg1 stores 1.
						initialized = arg1 == null ? (byte) 0 : (byte) 1;
						return null;
					}
					return DEFAULT_INSTANCE;
				} else {
                    return new ModelInfoBuilder2(null);
                }
			} else {
				return new TextRecognizerOptions();
			}
		} else {
			return initialized;
		}
	}
}
