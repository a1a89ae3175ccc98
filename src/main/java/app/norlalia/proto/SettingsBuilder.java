/*
 * Builder whose constructor ignores its ProtoBase8 argument and starts from
 * RecognizerInfo.DEFAULT_INSTANCE.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class SettingsBuilder extends bf implements Jf {

    SettingsBuilder(ProtoBase8 protoBase8) {
        super(RecognizerInfo.DEFAULT_INSTANCE);
    }
}
