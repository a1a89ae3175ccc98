package app.res;

import dk.weldabex.android.mb1.R;

/**
 * View and item ids, named as in R.
 */
public abstract class ViewTags {
    public static final int regionTag = R.id.regionTag;
}
