/*
 * Provides a stateless singleton check accepting only 0 and 1, which ElementConfig places last in
 * its hf.f array.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.kf;

final class RangeCheckZeroOneC implements kf {
    static final kf INSTANCE = new RangeCheckZeroOneC();

    private RangeCheckZeroOneC() {
    }

    @Override
    public final boolean a(int i) {
        boolean z;
        // a(0) is carried through z, a(1) returns directly, and any other value, such as 2, gives
        // false.
        if (i == 0) {
            z = true;
        } else {
            z = false;
        }
        if (i == 1) {
            return true;
        }
        return z;
    }
}
