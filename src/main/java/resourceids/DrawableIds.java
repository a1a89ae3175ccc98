package resourceids;

import dk.weldabex.android.mb1.R;

/**
 * Drawable resources, named as in R.
 */
public abstract class DrawableIds {
    public static final int actionIcon = R.drawable.actionIcon;
}
