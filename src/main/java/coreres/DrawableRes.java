package coreres;

import dk.weldabex.android.mb1.R;

/**
 * Drawable resources, named as in R.
 */
public abstract class DrawableRes {
    public static final int BACK_ARROW = R.drawable.BACK_ARROW;
}
