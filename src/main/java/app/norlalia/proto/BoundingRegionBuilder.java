/*
 * Builder for BoundingRegion that ignores its ConfigHolder argument and seeds the bf base with
 * BoundingRegion.DEFAULT_INSTANCE.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class BoundingRegionBuilder
		extends bf implements Jf {
	BoundingRegionBuilder(ConfigHolder unused) {
		super(BoundingRegion.DEFAULT_INSTANCE);
	}

}
