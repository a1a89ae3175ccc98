package app.design;

import dk.weldabex.android.mb1.R;

/**
 * Drawable resources, named as in R.
 */
public abstract class DrawableIds {
    public static final int background_fill_2 = R.drawable.background_fill_2;
}
