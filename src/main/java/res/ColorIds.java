package res;

import dk.weldabex.android.mb1.R;

/**
 * Colour resources, named as in R.
 */
public abstract class ColorIds {
    public static final int selectedColor = R.color.selectedColor;
    public static final int toolbarColor = R.color.toolbarColor;
    public static final int unselectedColor = R.color.unselectedColor;
}
