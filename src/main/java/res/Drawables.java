package res;

import dk.weldabex.android.mb1.R;

/**
 * Drawable resources, named as in R.
 */
public abstract class Drawables {
    public static final int windowBackground = R.drawable.windowBackground;
}
