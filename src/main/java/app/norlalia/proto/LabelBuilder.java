/*
 * Builder whose constructor ignores its argument and starts from LabelMap.DEFAULT_INSTANCE.
 * LabelMap.q passes it null.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class LabelBuilder extends bf implements Jf {

    LabelBuilder(LabelBuilderBase labelBuilderBase) {
        super(LabelMap.DEFAULT_INSTANCE);
    }
}
