package app.res;

import dk.weldabex.android.mb1.R;

/**
 * View and item ids, named as in R.
 */
public abstract class NavIds {
    public static final int pushNavGraph = R.id.pushNavGraph;
}
