package res;

import dk.weldabex.android.mb1.R;

/**
 * Colour resources, named as in R.
 */
public abstract class ColorResources {
    public static final int loginSuccessBackground = R.color.loginSuccessBackground;
    public static final int toolbarBackground = R.color.toolbarBackground;
}
