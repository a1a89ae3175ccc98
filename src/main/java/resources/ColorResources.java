package resources;

import dk.weldabex.android.mb1.R;

/**
 * Colour resources, named as in R.
 */
public abstract class ColorResources {
    public static final int colorBackgroundHard = R.color.colorBackgroundHard;
    public static final int colorBackgroundSoft = R.color.colorBackgroundSoft;
    public static final int colorTintHard = R.color.colorTintHard;
    public static final int colorTintSoft = R.color.colorTintSoft;
}
