/*
 * Subclass of bf tied to FlagOptions.defaultInstance. It is created by FlagOptions.q and cast by
 * FlagOptions.newBuilder, and setLevel edits the FlagOptions held in g.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf;

public final class ModelBuilder extends bf implements Jf
{
    ModelBuilder(final ModeBaseA messagetype) {
        super(FlagOptions.defaultInstance);
    }

    // The argument is ignored; the level is always stored as 1.
    public final ModelBuilder setLevel(final int level) {
        // r() runs before any write to g, and bit 0x1 of bitField is set together with level.
        r();
        ((FlagOptions)g).level = 1;
        ((FlagOptions)g).bitField |= 0x1;
        return this;
    }
}
