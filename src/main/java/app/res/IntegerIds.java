package app.res;

import dk.weldabex.android.mb1.R;

/**
 * Integer resources, named as in R.
 */
public abstract class IntegerIds {
    public static final int refreshInterval = R.integer.refreshInterval;
}
