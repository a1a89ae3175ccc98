/*
 * Builder type whose constructor passes ResultElement.DEFAULT_INSTANCE to the bf superclass and
 * takes an ElementBuilderA argument.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

 public final class ElementBuilderC extends bf implements Jf {
    ElementBuilderC(ElementBuilderA elementBuilderA) {
        super(ResultElement.DEFAULT_INSTANCE);
    }
}
