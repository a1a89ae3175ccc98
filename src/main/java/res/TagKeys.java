package res;

import dk.weldabex.android.mb1.R;

/**
 * View and item ids, named as in R.
 */
public abstract class TagKeys {
    public static final int amountEntry = R.id.amountEntry;
    public static final int payment = R.id.payment;
}
