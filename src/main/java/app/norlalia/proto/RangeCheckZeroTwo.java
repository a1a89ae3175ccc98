/*
 * Provides a stateless singleton check that accepts 0 and 2 but rejects 1 and every other value.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.kf;

final class RangeCheckZeroTwo implements kf {
    final static kf INSTANCE = new RangeCheckZeroTwo();

    private RangeCheckZeroTwo() {
    }

    @Override
    public final boolean a(int i) {
        if (i == 0) {
            return true;
        }
        // a(1) reaches this line and yields false.
        return i == 2;
    }
}
