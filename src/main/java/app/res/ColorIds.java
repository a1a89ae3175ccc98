package app.res;

import dk.weldabex.android.mb1.R;

/**
 * Colour resources, named as in R.
 */
public abstract class ColorIds {
    public static final int apptheme_disabled = R.color.apptheme_disabled;
    public static final int CUSTOM_TAB_TOOLBAR = R.color.CUSTOM_TAB_TOOLBAR;
    public static final int text_link = R.color.text_link;
}
