/*
 * Builder that ignores its ProtoBase10 argument and seeds the bf base with
 * TextRecognizerOptions.DEFAULT_INSTANCE; TextRecognizerOptions.q creates it for code 5.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ModelInfoBuilder2 extends bf
		implements Jf {
	ModelInfoBuilder2(ProtoBase10 unused) {
		super(TextRecognizerOptions.DEFAULT_INSTANCE);
	}
}
