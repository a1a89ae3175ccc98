package app.res;

import dk.weldabex.android.mb1.R;

/**
 * Dimension resources, named as in R.
 */
public abstract class DimenIds {
    public static final int spacing_md = R.dimen.spacing_md;
}
