package theme;

import dk.weldabex.android.mb1.R;

/**
 * Dimension resources, named as in R.
 */
public abstract class DimenResources {
    public static final int summaryBottomMargin = R.dimen.summaryBottomMargin;
}
