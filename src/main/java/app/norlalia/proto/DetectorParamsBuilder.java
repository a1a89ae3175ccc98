/*
 * Builder type whose superclass receives DetectorSettings.DEFAULT_INSTANCE; DetectorSettings.q
 * creates it with null when the ordinal is 4.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

 public final class DetectorParamsBuilder extends bf implements Jf {
    DetectorParamsBuilder(ElementBuilderA elementBuilderA) {
        super(DetectorSettings.DEFAULT_INSTANCE);
    }
}
