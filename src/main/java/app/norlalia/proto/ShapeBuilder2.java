/*
 * Builder whose constructor ignores its argument and starts from ResultOptions.DEFAULT_INSTANCE.
 * ResultOptions.q passes it null.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ShapeBuilder2 extends bf implements Jf {

    ShapeBuilder2(ProtoBase6 protoBase6) {
        super(ResultOptions.DEFAULT_INSTANCE);
    }
}
