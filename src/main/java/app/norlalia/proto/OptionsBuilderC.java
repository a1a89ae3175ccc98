/*
 * Builder bound to ModelConfig.DEFAULT_INSTANCE; ModelConfig.q's case 4 constructs it with a null
 * argument.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class OptionsBuilderC extends bf implements Jf {
    OptionsBuilderC(OptionsBuilderA optionsBuilderA) {
        super(ModelConfig.DEFAULT_INSTANCE);
    }
}
