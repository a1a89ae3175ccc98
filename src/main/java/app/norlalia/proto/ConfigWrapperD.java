/*
 * Subclass of bf implementing Jf; its constructor passes ConfigWrapperF.defaultInstance to bf and
 * leaves its ConfigBaseE argument unread.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ConfigWrapperD extends bf implements Jf
{
    ConfigWrapperD(final ConfigBaseE messagetype) {
        super(ConfigWrapperF.defaultInstance);
    }
}
