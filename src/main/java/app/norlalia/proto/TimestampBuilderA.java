/*
 * Builder type that passes ModelSettings.DEFAULT_INSTANCE to bf; its constructor takes a
 * ResultBuilderB argument.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

 public final class TimestampBuilderA extends bf implements Jf {
    TimestampBuilderA(ResultBuilderB resultBuilderB) {
        super(ModelSettings.DEFAULT_INSTANCE);
    }
}
