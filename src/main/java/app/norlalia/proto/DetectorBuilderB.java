/*
 * Builder type bound to ResultSettings.DEFAULT_INSTANCE, which ResultSettings.q creates with a
 * null argument for ordinal 4.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class DetectorBuilderB extends bf implements Jf {
    DetectorBuilderB(DetectorBuilderA detectorBuilderA) {
        super(ResultSettings.DEFAULT_INSTANCE);
    }
}
