package resourceids;

import dk.weldabex.android.mb1.R;

/**
 * String resources, named as in R.
 */
public abstract class StringIds {
    public static final int actionLabel = R.string.actionLabel;
    public static final int channelName = R.string.channelName;
    public static final int ticker = R.string.ticker;
}
