/*
 * Builder whose constructor ignores its ProtoBase9 argument and starts from
 * ChildList.DEFAULT_INSTANCE.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class StringBuilderHolder extends bf implements Jf {

    StringBuilderHolder(ProtoBase9 protoBase9) {
        super(ChildList.DEFAULT_INSTANCE);
    }
}
