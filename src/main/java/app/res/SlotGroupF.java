package app.res;

import dk.weldabex.android.mb1.R;

/**
 * Dimension resources, named as in R.
 */
public abstract class SlotGroupF {
    public static final int itemHorizontalMargin = R.dimen.itemHorizontalMargin;
    public static final int itemVerticalMargin = R.dimen.itemVerticalMargin;
}
