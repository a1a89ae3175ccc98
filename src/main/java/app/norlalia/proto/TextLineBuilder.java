/*
 * Builder type that passes TextLine.DEFAULT_INSTANCE to its bf superclass; its constructor takes a
 * TextBlockBuilderB argument.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class TextLineBuilder extends bf implements Jf {
    TextLineBuilder(TextBlockBuilderB textBlockBuilderB) {
        super(TextLine.DEFAULT_INSTANCE);
    }
}
