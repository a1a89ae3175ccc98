package res;

import dk.weldabex.android.mb1.R;

/**
 * Animation resources, named as in R.
 */
public abstract class AnimIds {
    public static final int exitTransition = R.anim.exitTransition;
    public static final int fadeIn = R.anim.fadeIn;
    public static final int fadeOut = R.anim.fadeOut;
    public static final int removeItem = R.anim.removeItem;
    public static final int slide_in_right = R.anim.slide_in_right;
    public static final int slideOut = R.anim.slideOut;
}
