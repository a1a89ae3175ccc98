/*
 * Message type extending hf, with mode defaulting to 1, level defaulting to 5 and a bitField. Its
 * q method answers an action code with a marker byte, a field table that includes EnumChecker, a
 * new instance, a ModelWrapperA or the shared default.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.kf;
import belnora.StringLookup;

public final class ModeOptions extends hf implements Jf
{
    private ModeOptions() {}

    static final ModeOptions defaultInstance = new ModeOptions();

    private int mode = 1;

    private int level = 5;

    private int bitField;

    static {
        // This block must follow defaultInstance in the text, because static initializers run in
        // order and would otherwise hand null to hf.l.
        hf.l(ModeOptions.class, defaultInstance);
    }

    @Override
    protected final Object q(final int action, Object arg1, Object tag) {
        switch (action - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final kf instance = EnumChecker.instance;
                // The array order is 8769, 8770, EnumChecker.instance (true for 0 through 4), then
                // 8768, so the string resolved first is placed last.
                final String resolveString = StringLookup.resolveString(8768);
                tag = StringLookup.resolveString(8769);
                arg1 = StringLookup.resolveString(8770);
                final Object[] array = {tag, arg1, instance, resolveString};
                return hf.f(ModeOptions.defaultInstance, "", array);
            }
            case 3: {
                return new ModeOptions();
            }
            case 4: {
                // Null is enough here because ModelWrapperA's constructor never reads its
                // argument.
                return new ModelWrapperA(null);
            }
            case 5: {
                return ModeOptions.defaultInstance;
            }
            default: {
                return null;
            }
        }
    }
}
