package app.res;

import dk.weldabex.android.mb1.R;

/**
 * Font resources, named as in R.
 */
public abstract class FontStyles {
    public static final int body = R.font.body;
}
