/*
 * Builder for SourceRef that ignores its ResultHolder argument and seeds the bf base with
 * SourceRef.DEFAULT_INSTANCE.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class SourceRefBuilder
		extends bf implements Jf {
	SourceRefBuilder(ResultHolder unused) {
		super(SourceRef.DEFAULT_INSTANCE);
	}

}
