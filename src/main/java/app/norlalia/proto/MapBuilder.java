/*
 * Builder whose constructor ignores its ProtoBase8 argument and starts from
 * ModelInfo2.DEFAULT_INSTANCE.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class MapBuilder extends bf implements Jf {

    MapBuilder(ProtoBase8 protoBase8) {
        super(ModelInfo2.DEFAULT_INSTANCE);
    }
}
