/*
 * Builder for TimeRange that ignores its ProtoBase9 argument and seeds the bf base with
 * TimeRange.DEFAULT_INSTANCE.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class TimeRangeBuilder extends bf
		implements Jf {
	TimeRangeBuilder(ProtoBase9 unused) {
		super(TimeRange.DEFAULT_INSTANCE);
	}
}
