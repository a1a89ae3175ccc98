/*
 * Builds ProtoFieldSpec keys that pair the number given to setLevel with the fixed policy
 * zzcw.zza; if setLevel is not called, the number is 0.
 */
package app.bridge;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

public final class IntValueBuilder {
    private final zzcw encoding = zzcw.zza;
    private int level;

    public IntValueBuilder setLevel(int i) {
        this.level = i;
        return this;
    }

    public ProtoFieldSpec build() {
        return new EncodedFieldKey(this.level, this.encoding);
    }
}
