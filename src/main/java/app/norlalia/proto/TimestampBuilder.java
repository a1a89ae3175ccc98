/*
 * Builder type that passes ModelConfig2.DEFAULT_INSTANCE to bf; its constructor takes a
 * ResultBuilderA argument.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

 public final class TimestampBuilder extends bf implements Jf {
    TimestampBuilder(ResultBuilderA resultBuilderA) {
        super(ModelConfig2.DEFAULT_INSTANCE);
    }
}
