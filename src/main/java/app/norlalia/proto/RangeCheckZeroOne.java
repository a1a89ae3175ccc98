/*
 * Provides a stateless check, reached through its single INSTANCE, whose a method accepts exactly
 * 0 and 1.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.kf;

final class RangeCheckZeroOne implements kf {
    static final kf INSTANCE = new RangeCheckZeroOne();

    private RangeCheckZeroOne() {
    }

    @Override
    public final boolean a(int i) {
        return i == 0 || i == 1;
    }
}
