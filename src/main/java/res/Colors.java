package res;

import dk.weldabex.android.mb1.R;

/**
 * Colour resources, named as in R.
 */
public abstract class Colors {
    public static final int disabledStatusColor = R.color.disabledStatusColor;
    public static final int enabledStatusColor = R.color.enabledStatusColor;
}
