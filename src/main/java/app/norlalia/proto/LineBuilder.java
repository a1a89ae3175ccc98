/*
 * Builder that ignores its ItemHolder argument and passes Line.DEFAULT_INSTANCE to the bf base
 * constructor.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class LineBuilder extends bf implements Jf {
	LineBuilder(ItemHolder unused) {
		super(Line.DEFAULT_INSTANCE);
	}

}
