/*
 * Provides a stateless singleton check accepting 0, 1 and 2, which DetectorParams places in its
 * hf.f array.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.kf;

final class RangeCheckZeroTwoA implements kf {
    static final kf INSTANCE = new RangeCheckZeroTwoA();

    private RangeCheckZeroTwoA() {
    }

    @Override
    public final boolean a(int i) {
        boolean z;
        boolean z2;
        if (i == 0) {
            z = true;
        } else {
            z = false;
        }
        if (i == 1) {
            z2 = true;
        } else {
            z2 = false;
        }
        // A non-short-circuit OR of two precomputed flags; a(2) falls through to the final test
        // and returns true, while a(3) returns false.
        if (z | z2) {
            return true;
        }
        return i == 2;
    }
}
