package app.res;

import dk.weldabex.android.mb1.R;

/**
 * Integer resources, named as in R.
 */
public abstract class IntResIds {
    public static final int altInt = R.integer.altInt;
    public static final int defaultInt = R.integer.defaultInt;
}
