/*
 * Builder whose constructor ignores its ProtoBase9 argument and starts from
 * TaggedValue.DEFAULT_INSTANCE.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class RegionBuilder extends bf implements Jf {

    RegionBuilder(ProtoBase9 protoBase9) {
        super(TaggedValue.DEFAULT_INSTANCE);
    }
}
