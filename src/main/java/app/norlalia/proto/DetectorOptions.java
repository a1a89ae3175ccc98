/*
 * Message type extending hf, with list-like fields from hf.C(), a name from a resolved string, and
 * settings, header and bitField fields. Its q method answers an action code with a marker byte, a
 * field table, a new instance, a DetectorOptionsBuilder or the shared default instance.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.G5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ob_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.of;
import belnora.StringLookup;

public final class DetectorOptions extends hf implements Jf
{
    private DetectorOptions() {}

    private of values = hf.C();

    /**
     * Instance field initializers run inside the constructor wherever they sit in the text, so
     * this shared instance also gets values, tags, name and items set.
     */
    static final DetectorOptions defaultInstance = new DetectorOptions();

    private of tags = hf.C();

    private String name = StringLookup.resolveString(14251);

    static {
        // This block must stay below defaultInstance: static initializers run in text order, and
        // placed above it, hf.l would receive null.
        hf.l(DetectorOptions.class, defaultInstance);
    }

    private ob_2 settings;

    private int bitField;

    private G5_2 header;

    private of items = hf.C();

    @Override
    protected final Object q(int action, Object arg1, Object arg2) {
        // Codes are shifted down by one, so action 4 lands on case 3 and yields a new
        // DetectorOptions. Action 2, anything 0 or below, and anything 7 or above fall to default
        // and return null.
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The table passes defaultInstance first, then an empty string, then seven
                // resolved strings.
                return hf.f(defaultInstance,
                        "",
                        new Object[]{StringLookup.resolveString(14254),
                                StringLookup.resolveString(14255),
                                StringLookup.resolveString(14256),
                                StringLookup.resolveString(14257),
                                StringLookup.resolveString(14258),
                                StringLookup.resolveString(14252),
                                StringLookup.resolveString(14253)});
            case 3:
                return new DetectorOptions();
            case 4:
                return new DetectorOptionsBuilder(null);
            case 5:
                return DetectorOptions.defaultInstance;
            default:
                return null;
        }
    }
}
