/*
 * Builder whose constructor ignores its argument and starts from ModelInfo.DEFAULT_INSTANCE.
 * ModelInfo.q passes it null.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ModelInfoBuilder extends bf implements Jf {

    ModelInfoBuilder(ProtoBase1 protoBase1) {
        super(ModelInfo.DEFAULT_INSTANCE);
    }
}
