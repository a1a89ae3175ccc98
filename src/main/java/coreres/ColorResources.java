package coreres;

import dk.weldabex.android.mb1.R;

/**
 * Colour resources, named as in R.
 */
public abstract class ColorResources {
    public static final int APP_BAR_BACKGROUND = R.color.APP_BAR_BACKGROUND;
    public static final int APP_BAR_TEXT = R.color.APP_BAR_TEXT;
}
