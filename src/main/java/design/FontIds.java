package design;

import dk.weldabex.android.mb1.R;

/**
 * Font resources, named as in R.
 */
public abstract class FontIds {
    public static final int dialog_font = R.font.dialog_font;
    public static final int fab_font = R.font.fab_font;
}
