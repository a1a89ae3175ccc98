/*
 * Builder whose constructor ignores its ConfigBaseC argument and starts from
 * NestedSettings.DEFAULT_INSTANCE.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ModelSettingsBuilder extends bf implements Jf {

    ModelSettingsBuilder(ConfigBaseC configBaseC) {
        super(NestedSettings.DEFAULT_INSTANCE);
    }
}
