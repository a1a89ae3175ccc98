package app.res;

import dk.weldabex.android.mb1.R;

/**
 * Style and theme resources, named as in R.
 */
public abstract class ResIds {
    public static final int MB_DatePicker_Theme_WhiteTitleText = R.style.MB_DatePicker_Theme_WhiteTitleText;
}
