/*
 * Builder bound to ResultConfig.DEFAULT_INSTANCE; ResultConfig.q creates it with a null argument
 * for ordinal 4.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ResultBuilder extends bf implements Jf {
    ResultBuilder(DetectorBuilderC detectorBuilderC) {
        super(ResultConfig.DEFAULT_INSTANCE);
    }
}
