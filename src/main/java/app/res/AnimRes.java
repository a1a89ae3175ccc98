package app.res;

import dk.weldabex.android.mb1.R;

/**
 * Animation resources, named as in R.
 */
public abstract class AnimRes {
    public static final int itemEnter = R.anim.itemEnter;
}
