package app.res;

import dk.weldabex.android.mb1.R;

/**
 * String resources, named as in R.
 */
public abstract class ScreenTitleIds {
    public static final int qualaLinScan = R.string.qualaLinScan;
}
