package resources;

import dk.weldabex.android.mb1.R;

/**
 * Layout resources, named as in R.
 */
public abstract class Layouts {
    public static final int investments = R.layout.investments;
}
