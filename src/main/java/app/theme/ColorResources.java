package app.theme;

import dk.weldabex.android.mb1.R;

/**
 * Colour resources, named as in R.
 */
public abstract class ColorResources {
    public static final int badgeTintColor = R.color.badgeTintColor;
}
