package resources;

import dk.weldabex.android.mb1.R;

/**
 * Menu resources, named as in R.
 */
public abstract class MenuIds {
    public static final int subscriptionPage = R.menu.subscriptionPage;
}
