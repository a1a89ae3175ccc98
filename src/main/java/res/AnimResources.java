package res;

import dk.weldabex.android.mb1.R;

/**
 * Animation resources, named as in R.
 */
public abstract class AnimResources {
    public static final int exitTransition = R.anim.exitTransition;
}
