/*
 * Message type extending hf, with an enabled flag, a level defaulting to 1 and a bitField. Both
 * newBuilder and q hand out ModelBuilder objects, whose setLevel writes the package-visible level
 * and bitField fields directly.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.kf;
import belnora.StringLookup;

public final class FlagOptions extends hf implements Jf
{
    private FlagOptions() {}

    private boolean enabled;

    /**
     * Package-visible so that ModelBuilder.setLevel can assign it through its cast of g.
     */
    int level = 1;

    int bitField;

    static final FlagOptions defaultInstance = new FlagOptions();

    static {
        // Placed after defaultInstance so that hf.l gets the constructed instance rather than
        // null.
        hf.l(FlagOptions.class, FlagOptions.defaultInstance);
    }

    public static ModelBuilder newBuilder() {
        // Casts whatever u() returns on the shared default instance; a result that is not a
        // ModelBuilder would throw ClassCastException.
        return (ModelBuilder) FlagOptions.defaultInstance.u();
    }

    @Override
    protected final Object q(final int action, Object arg1, Object tag) {
        switch (action - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final kf rangeCheckZeroOne = RangeCheckZeroOne.INSTANCE;
                // The string resolved first ends up last: the array order is 7930, 7931,
                // RangeCheckZeroOne.INSTANCE, then 7929, and the parameters tag and arg1 are
                // reused as locals to hold two of them.
                final String resolveString = StringLookup.resolveString(7929);
                tag = StringLookup.resolveString(7930);
                arg1 = StringLookup.resolveString(7931);
                final Object[] array = {tag, arg1, rangeCheckZeroOne, resolveString};
                return hf.f(FlagOptions.defaultInstance, "", array);
            }
            case 3: {
                return new FlagOptions();
            }
            case 4: {
                return new ModelBuilder(null);
            }
            case 5: {
                return FlagOptions.defaultInstance;
            }
            default: {
                return null;
            }
        }
    }
}
