/*
 * Builder for ElementList that ignores its OptionsHolder argument and seeds the bf base with
 * ElementList.DEFAULT_INSTANCE.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ElementListBuilder
		extends bf implements Jf {
	ElementListBuilder(OptionsHolder unused) {
		super(ElementList.DEFAULT_INSTANCE);
	}
}
