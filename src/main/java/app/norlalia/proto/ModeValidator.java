/*
 * Provides a stateless kf check that accepts only the integers 0, 1 and 2, shared through one
 * INSTANCE that BoundingRegion passes to hf.f.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.kf;

final class ModeValidator implements kf {
	static final kf INSTANCE;

    private ModeValidator() {

    }

    @Override
	public final boolean a(int paramInt) {
		// For example, a(2) is true, while a(3) and a(-1) are false.
		return paramInt == 0 || paramInt == 1 || paramInt == 2;
	}

    static {
        ModeValidator validator = new ModeValidator();
        INSTANCE = validator;
    }
}
