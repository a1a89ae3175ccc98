/*
 * Subclass of bf implementing Jf; its constructor passes FlagWrapper.defaultInstance to bf and
 * leaves its ProtoBase3 argument unread.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ModelWrapperB extends bf implements Jf
{
    ModelWrapperB(final ProtoBase3 messagetype) {
        super(FlagWrapper.defaultInstance);
    }
}
