package design;

import dk.weldabex.android.mb1.R;

/**
 * Colour resources, named as in R.
 */
public abstract class ColorSchemes {
    public static final int identity_shake_colors = R.color.identity_shake_colors;
}
