/*
 * Builder type whose constructor hands TextBlock.DEFAULT_INSTANCE to the bf superclass and takes a
 * ScoreThresholdBuilder argument.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class TextBlockBuilderC extends bf implements Jf {
    TextBlockBuilderC(ScoreThresholdBuilder scoreThresholdBuilder) {
        super(TextBlock.DEFAULT_INSTANCE);
    }
}
