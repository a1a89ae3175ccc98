package design;

import dk.weldabex.android.mb1.R;

/**
 * Colour resources, named as in R.
 */
public abstract class ColorResources {
    public static final int accent = R.color.accent;
    public static final int inputText = R.color.inputText;
    public static final int snackbarBackground = R.color.snackbarBackground;
    public static final int snackbarTextColor = R.color.snackbarTextColor;
    public static final int tintColor = R.color.tintColor;
}
