/*
 * Builder tied to ElementConfig.DEFAULT_INSTANCE, which ElementConfig.q creates with null for
 * ordinal 4.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

 public final class LineBuilderB extends bf implements Jf {
    LineBuilderB(LineBuilderA lineBuilderA) {
        super(ElementConfig.DEFAULT_INSTANCE);
    }
}
