/*
 * Message type extending hf, with enabled and bitField fields, a tags field from hf.C() and a name
 * from a resolved string. Depending on the action code, q returns a marker byte, a four-string
 * field table, a new instance, a ConfigWrapperC or the shared default.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.of;
import belnora.StringLookup;

public final class ToggleOptions extends hf implements Jf
{
    private ToggleOptions() {}

    private int bitField;

    /**
     * Created before the static block below; its tags and name still get set because instance
     * initializers run within every constructor call.
     */
    static final ToggleOptions defaultInstance = new ToggleOptions();

    private boolean enabled;

    static {
        // Moving this block above defaultInstance would pass null to hf.l, since static
        // initializers run in text order.
        hf.l(ToggleOptions.class, defaultInstance);
    }

    private of tags = hf.C();

    private String name = StringLookup.resolveString(18840);

    @Override
    protected final Object q(int action, Object arg1, Object arg2) {
        // Shifted by one: action 5 reaches case 4 and returns a new ConfigWrapperC(null), while
        // action 6 returns the shared default.
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return hf.f(defaultInstance, "",
                        new Object[]{StringLookup.resolveString(18843),
                                StringLookup.resolveString(18844),
                                StringLookup.resolveString(18841),
                                StringLookup.resolveString(18842)});
            case 3:
                return new ToggleOptions();
            case 4:
                return new ConfigWrapperC(null);
            case 5:
                return ToggleOptions.defaultInstance;
            default:
                return null;
        }
    }
}
