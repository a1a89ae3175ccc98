package res;

import dk.weldabex.android.mb1.R;

/**
 * View and item ids, named as in R.
 */
public abstract class TargetIds {
    public static final int warningTarget = R.id.messageOverview;
}
