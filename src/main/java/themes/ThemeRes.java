package themes;

import dk.weldabex.android.mb1.R;

/**
 * Style and theme resources, named as in R.
 */
public abstract class ThemeRes {
    public static final int dialog = R.style.dialog;
}
