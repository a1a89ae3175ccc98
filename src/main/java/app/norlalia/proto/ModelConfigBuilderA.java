/*
 * Builder bound to ScoreThreshold.DEFAULT_INSTANCE; ScoreThreshold.q returns a new one, built with
 * null, for ordinal 4.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ModelConfigBuilderA extends bf implements Jf {
    ModelConfigBuilderA(OptionsBuilderB optionsBuilderB) {
        super(ScoreThreshold.DEFAULT_INSTANCE);
    }
}
