package res;

import dk.weldabex.android.mb1.R;

/**
 * Colour resources, named as in R.
 */
public abstract class TintIds {
    public static final int tint = R.color.tint;
}
