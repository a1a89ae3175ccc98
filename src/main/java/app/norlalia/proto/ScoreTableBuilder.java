/*
 * Builder whose constructor ignores its argument and starts from ScoreTable.DEFAULT_INSTANCE.
 * ScoreTable.q passes it null.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ScoreTableBuilder extends bf implements Jf {

    ScoreTableBuilder(ProtoBase2 protoBase2) {
        super(ScoreTable.DEFAULT_INSTANCE);
    }
}
