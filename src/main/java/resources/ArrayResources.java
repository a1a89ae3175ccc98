package resources;

import dk.weldabex.android.mb1.R;

/**
 * Array resources, named as in R.
 */
public abstract class ArrayResources {
    public static final int MONTH_NAMES = R.array.MONTH_NAMES;
}
