/*
 * Subclass of bf bound to ToggleOptions.defaultInstance; ToggleOptions.q creates it with a null
 * argument, which the constructor never reads.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ConfigWrapperC extends bf implements Jf
{
    ConfigWrapperC(final ConfigBaseB messagetype) {
        super(ToggleOptions.defaultInstance);
    }
}
