/*
 * Provides a stateless singleton check that accepts exactly the values 0 and 1.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.kf;

final class RangeCheckZeroOneA implements kf {
    static final kf INSTANCE = new RangeCheckZeroOneA();

    private RangeCheckZeroOneA() {
    }

    @Override
    public final boolean a(int i) {
        boolean z;
        // Tracing it: a(0) sets z to true and returns z, a(1) returns true early, and a(2) ends
        // with false.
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
