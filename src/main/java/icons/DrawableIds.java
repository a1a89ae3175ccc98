package icons;

import dk.weldabex.android.mb1.R;

/**
 * Drawable resources, named as in R.
 */
public abstract class DrawableIds {
    public static final int notificationIcon = R.drawable.notificationIcon;
}
