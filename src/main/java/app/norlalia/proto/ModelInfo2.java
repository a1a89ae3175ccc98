/*
 * Message type on the hf base with a bit field and a string label, registered through hf.l at
 * class load. q returns 1 for code 1, the hf.f result for code 3, a new ModelInfo2 for 4, a
 * MapBuilder for 5, DEFAULT_INSTANCE for 6, and null otherwise.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class ModelInfo2 extends hf implements Jf {
    static final ModelInfo2 DEFAULT_INSTANCE = new ModelInfo2();

    private ModelInfo2() {

    }
    private int bitField;
    /**
     * Set by a field initializer, so every instance, DEFAULT_INSTANCE included, starts with this
     * looked-up string instead of null.
     */
    private String label = belnora.StringLookup.a(7078);

    static {
        hf.l(ModelInfo2.class, DEFAULT_INSTANCE);
    }

	@Override
    protected final Object q(int method, Object arg1, Object arg2) {
        int index = method - 1;
        if (index != 0) {
            if (index == 2) {
                // hf.f receives two looked-up strings and no class objects.
                return hf.f(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] {belnora.StringLookup.a(7079), belnora.StringLookup.a(7080)}
                );

            } else if (index != 3) {
                if (index != 4) {
                    return index != 5 ? null : DEFAULT_INSTANCE;
                } else {
                    return new MapBuilder(null);
                }
            } else {
                return new ModelInfo2();
            }
        } else {
            return (byte) 1;
        }
    }
}
