/*
 * Subclass of bf bound to ModeOptions.defaultInstance; ModeOptions.q creates it with null, which
 * the constructor leaves unread.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ModelWrapperA extends bf implements Jf
{
    ModelWrapperA(final PayloadBaseA messagetype) {
        super(ModeOptions.defaultInstance);
    }
}
