/*
 * Singleton whose a(int) returns true for exactly 0, 1, 2, 3 and 4 and false for any other number,
 * negatives included; ModeOptions places it in its field table.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.kf;

final class EnumChecker implements kf
{
    private EnumChecker() {}

    static final kf instance = new EnumChecker();

    @Override
    public final boolean a(final int number) {
        return number == 0 || number == 1 || number == 2 || number == 3 || number == 4;
    }
}
