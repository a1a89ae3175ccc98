package compat;

import android.content.Context;

/**
 * Another name of {@link ColorCompat} that some callers use.
 */
public final class ColorHelper {
    private ColorHelper() {
    }

    public static int getColor(Context context, int colorRes) {
        return ColorCompat.getColor(context, colorRes);
    }
}
