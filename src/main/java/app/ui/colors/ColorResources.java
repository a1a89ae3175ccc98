package app.ui.colors;

import dk.weldabex.android.mb1.R;

/**
 * Colour resources, named as in R.
 */
public abstract class ColorResources {
    public static final int CHECKED = R.color.CHECKED;
    public static final int UNCHECKED = R.color.UNCHECKED;
}
