package app.res;

import dk.weldabex.android.mb1.R;

/**
 * Colour resources, named as in R.
 */
public abstract class ThemeColors {
    public static final int defaultTint = R.color.defaultTint;
}
