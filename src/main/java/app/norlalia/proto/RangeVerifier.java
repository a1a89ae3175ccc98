/*
 * Stateless kf implementation exposed through the single INSTANCE field. Its private constructor
 * keeps code outside the class from making more instances.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.kf;

final class RangeVerifier implements kf {

    static final kf INSTANCE = new RangeVerifier();

    private RangeVerifier() {
    }

    // Accepts only the values 0, 1 and 2.
    @Override
    public final boolean a(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
