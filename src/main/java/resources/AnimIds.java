package resources;

import dk.weldabex.android.mb1.R;

/**
 * Animation resources, named as in R.
 */
public abstract class AnimIds {
    public static final int enter = R.anim.enter;
    public static final int exit = R.anim.exit;
    public static final int fade_out = R.anim.fade_out;
}
