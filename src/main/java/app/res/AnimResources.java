package app.res;

import dk.weldabex.android.mb1.R;

/**
 * Animation resources, named as in R.
 */
public abstract class AnimResources {
    public static final int exitAnimation = R.anim.exitAnimation;
}
