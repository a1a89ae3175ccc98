package app.ui;

import dk.weldabex.android.mb1.R;

/**
 * Colour resources, named as in R.
 */
public abstract class ColorResources {
    public static final int bank_name_text_color = R.color.bank_name_text_color;
    public static final int loading_text_color = R.color.loading_text_color;
}
