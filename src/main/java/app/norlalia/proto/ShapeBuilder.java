/*
 * Builder whose constructor ignores its argument and starts from ImageSettings.DEFAULT_INSTANCE.
 * ImageSettings.q passes it null.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ShapeBuilder extends bf implements Jf {

    ShapeBuilder(ProtoBase5 protoBase5) {
        super(ImageSettings.DEFAULT_INSTANCE);
    }
}
