/*
 * Message type on the hf base with a bit field, a boolean and a string, registered through hf.l at
 * class load. q returns 1 for code 1, the hf.f result for code 3, a new ValidatedText for 4, a
 * ValidatedTextBuilder for 5, DEFAULT_INSTANCE for 6, and null otherwise.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class ValidatedText extends hf
		implements Jf {
    static final ValidatedText DEFAULT_INSTANCE = new ValidatedText();

    private int bitField;
    /**
     * Left at false by the constructor.
     */
    private boolean isValid;
    private String text;
    private ValidatedText() {
        // Every instance, DEFAULT_INSTANCE included, starts with this looked-up string rather than
        // null.
        this.text = belnora.StringLookup.a(671);
    }

    static {
        hf.l(ValidatedText.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object q(int method, Object arg1, Object arg2) {
        int index = method - 1;
        if (index != 0) {
            if (index == 2) {
                // hf.f receives three looked-up strings and no class objects.
                return hf.f(DEFAULT_INSTANCE, "",
                        new Object[] { belnora.StringLookup.a(674), belnora.StringLookup.a(672), belnora.StringLookup.a(673) });
            } else if (index != 3) {
                if (index != 4) {
                    return index != 5 ? null : DEFAULT_INSTANCE;
                } else {
                    return new ValidatedTextBuilder(null);
                }
            } else {
                return new ValidatedText();
            }
        } else {
            return (byte) 1;
        }
    }
}
