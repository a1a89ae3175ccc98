/*
 * Builder over DetectorOptions2 that copies each built child into the DetectorOptions2 held in g
 * and marks the copy with a bit in its bitField0.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ModelConfigBuilder extends bf implements Jf {
    ModelConfigBuilder(ProtoBase0 protoBase0) {
        super(DetectorOptions2.DEFAULT_INSTANCE);
    }

    public final ModelConfigBuilder setOptions(TextBlockBuilder textBlockBuilder) {
        r();
        TextBlock textBlock = (TextBlock) textBlockBuilder.n();
        // getClass() throws NullPointerException on a null result, so image stays unassigned and
        // bit 0x1 stays unset.
        textBlock.getClass();
        ((DetectorOptions2) this.g).image = textBlock;
        ((DetectorOptions2) this.g).bitField0 |= 1;
        return this;
    }

    public final ModelConfigBuilder setDetector(ModelBuilder modelBuilder) {
        r();
        FlagOptions format = (FlagOptions) modelBuilder.n();
        // Same null guard. A non-null result is stored in format and sets bit 0x8.
        format.getClass();
        ((DetectorOptions2) g).format = format;
        ((DetectorOptions2) g).bitField0 |= 8;
        return this;
    }
}
