package res;

import dk.weldabex.android.mb1.R;

/**
 * Integer resources, named as in R.
 */
public abstract class IntegerResources {
    public static final int conversationPageSize = R.integer.conversationPageSize;
}
