/*
 * Builder for TextBlock that ignores its OptionsHolder argument and seeds the bf base with
 * TextBlock.DEFAULT_INSTANCE.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class TextBlockBuilder2
		extends bf implements Jf {
	TextBlockBuilder2(OptionsHolder unused) {
		super(TextBlock.DEFAULT_INSTANCE);
	}

}
