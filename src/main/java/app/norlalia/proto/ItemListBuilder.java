/*
 * Builder for ItemList that ignores its ProtoBase9 argument and seeds the bf base with
 * ItemList.DEFAULT_INSTANCE.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ItemListBuilder extends bf
		implements Jf {
	ItemListBuilder(ProtoBase9 unused) {
		super(ItemList.DEFAULT_INSTANCE);
	}
}
