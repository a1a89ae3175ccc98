package res;

import dk.weldabex.android.mb1.R;

/**
 * String resources, named as in R.
 */
public abstract class TitleIds {
    public static final int transfer = R.string.transfer;
}
