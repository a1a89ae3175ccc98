/*
 * Subclass of bf implementing Jf; its constructor passes ConfigBaseG.defaultInstance to bf, and
 * its ModeBaseB argument goes unread.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ModelWrapperC extends bf implements Jf
{
    ModelWrapperC(final ModeBaseB messagetype) {
        super(ConfigBaseG.defaultInstance);
    }
}
