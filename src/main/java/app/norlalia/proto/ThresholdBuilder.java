/*
 * Builder whose constructor ignores its argument and starts from ThresholdConfig.DEFAULT_INSTANCE.
 * ThresholdConfig.q passes it null.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ThresholdBuilder extends bf implements Jf {

    ThresholdBuilder(ProtoBase4 protoBase4) {
        super(ThresholdConfig.DEFAULT_INSTANCE);
    }
}
