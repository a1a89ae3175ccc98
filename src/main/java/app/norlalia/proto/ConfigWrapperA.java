/*
 * Subclass of df implementing Jf; its constructor passes ConfigBaseF.defaultInstance to df for any
 * ConfigBaseA it receives, null included.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.df;

public final class ConfigWrapperA extends df implements Jf
{
    ConfigWrapperA(final ConfigBaseA messagetype) {
        super(ConfigBaseF.defaultInstance);
    }
}
