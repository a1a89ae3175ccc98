package styles;

import dk.weldabex.android.mb1.R;

/**
 * Style and theme resources, named as in R.
 */
public abstract class ThemeRes {
    public static final int notificationDialogTheme = R.style.notificationDialogTheme;
    public static final int notificationHeadlineAppearance = R.style.notificationHeadlineAppearance;
}
