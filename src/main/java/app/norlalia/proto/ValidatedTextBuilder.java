/*
 * Builder for ValidatedText that ignores its SpanHolder argument and seeds the bf base with
 * ValidatedText.DEFAULT_INSTANCE.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ValidatedTextBuilder
		extends bf implements Jf {
	ValidatedTextBuilder(SpanHolder unused) {
		super(ValidatedText.DEFAULT_INSTANCE);
	}

}
