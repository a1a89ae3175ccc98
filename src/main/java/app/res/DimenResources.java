package app.res;

import dk.weldabex.android.mb1.R;

/**
 * Dimension resources, named as in R.
 */
public abstract class DimenResources {
    public static final int amountStartPadding = R.dimen.amountStartPadding;
    public static final int cardBottomSpacing = R.dimen.cardBottomSpacing;
}
