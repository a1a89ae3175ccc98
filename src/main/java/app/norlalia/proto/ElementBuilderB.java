/*
 * Builder type given DetectorParams.DEFAULT_INSTANCE; DetectorParams.q makes one, passing null,
 * for ordinal 4.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

 public final class ElementBuilderB extends bf implements Jf {
    ElementBuilderB(BoundingBoxBase boundingBoxBase) {
        super(DetectorParams.DEFAULT_INSTANCE);
    }
}
