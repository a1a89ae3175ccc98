/*
 * Builder for ScoredSpan that ignores its OptionsHolder argument and seeds the bf base with
 * ScoredSpan.DEFAULT_INSTANCE.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ScoredSpanBuilder
		extends bf implements Jf {
	ScoredSpanBuilder(OptionsHolder unused) {
		super(ScoredSpan.DEFAULT_INSTANCE);
	}
}
