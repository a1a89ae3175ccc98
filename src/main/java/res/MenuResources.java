package res;

import dk.weldabex.android.mb1.R;

/**
 * Menu resources, named as in R.
 */
public abstract class MenuResources {
    public static final int login = R.menu.login;
    public static final int menuOutbox = R.menu.menuOutbox;
}
