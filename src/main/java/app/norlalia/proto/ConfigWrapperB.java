/*
 * Subclass of bf implementing Jf; its constructor hands ConfigWrapperE.defaultInstance to bf and
 * does not read its ConfigBaseB argument.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ConfigWrapperB extends bf implements Jf
{
    ConfigWrapperB(final ConfigBaseB messagetype) {
        super(ConfigWrapperE.defaultInstance);
    }
}
