/*
 * Subclass of bf implementing Jf; its constructor passes DefaultOptions.DEFAULT_INSTANCE to bf and
 * leaves its FlagBaseA argument unread.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ModelWrapperD extends bf implements Jf
{
    ModelWrapperD(final FlagBaseA messagetype) {
        super(DefaultOptions.DEFAULT_INSTANCE);
    }
}
