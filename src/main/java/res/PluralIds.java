package res;

import dk.weldabex.android.mb1.R;

/**
 * Plural string resources, named as in R.
 */
public abstract class PluralIds {
    public static final int smsTimeRemaining = R.plurals.smsTimeRemaining;
}
