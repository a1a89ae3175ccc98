package colors;

import dk.weldabex.android.mb1.R;

/**
 * Colour resources, named as in R.
 */
public abstract class ColorResources {
    public static final int negative = R.color.negative;
    public static final int positive = R.color.positive;
}
