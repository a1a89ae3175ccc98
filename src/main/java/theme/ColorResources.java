package theme;

import dk.weldabex.android.mb1.R;

/**
 * Colour resources, named as in R.
 */
public abstract class ColorResources {
    public static final int AMOUNT_NEGATIVE = R.color.AMOUNT_NEGATIVE;
    public static final int AMOUNT_POSITIVE = R.color.AMOUNT_POSITIVE;
}
