/*
 * Builder bound to ModelConfigDetails.DEFAULT_INSTANCE; ModelConfigDetails.q constructs one with
 * null for ordinal 4.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class OptionsBuilderD extends bf implements Jf {
    OptionsBuilderD(ConfigBaseD configBaseD) {
        super(ModelConfigDetails.DEFAULT_INSTANCE);
    }
}
