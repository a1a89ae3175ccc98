package resources;

import dk.weldabex.android.mb1.R;

/**
 * Drawable resources, named as in R.
 */
public abstract class DrawableResources {
    public static final int iconHard = R.drawable.iconHard;
    public static final int iconSoft = R.drawable.iconSoft;
}
