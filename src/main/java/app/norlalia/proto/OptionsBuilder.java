/*
 * Builder whose constructor ignores its argument and starts from TextLabel.DEFAULT_INSTANCE.
 * TextLabel.q passes it null.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class OptionsBuilder extends bf implements Jf {

    OptionsBuilder(ProtoBase7 protoBase7) {
        super(TextLabel.DEFAULT_INSTANCE);
    }
}
