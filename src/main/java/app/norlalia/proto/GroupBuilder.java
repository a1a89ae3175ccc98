/*
 * Builder that ignores its LabelHolder argument and passes Group.DEFAULT_INSTANCE to the bf base
 * constructor.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class GroupBuilder extends bf
		implements Jf {
	GroupBuilder(LabelHolder unused) {
		super(Group.DEFAULT_INSTANCE);
	}

}
