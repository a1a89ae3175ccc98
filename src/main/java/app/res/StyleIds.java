package app.res;

import dk.weldabex.android.mb1.R;

/**
 * Style and theme resources, named as in R.
 */
public abstract class StyleIds {
    public static final int dialogTheme = R.style.dialogTheme;
}
