package bridgeres;

import dk.weldabex.android.mb1.R;

/**
 * String resources, named as in R.
 */
public abstract class StringRes {
    public static final int CLOSE = R.string.CLOSE;
    public static final int CUSTOM_ACTION = R.string.CUSTOM_ACTION;
    public static final int EXIT = R.string.EXIT;
    public static final int GEOGRAPHICAL_SECURITY = R.string.GEOGRAPHICAL_SECURITY;
    public static final int OPEN_EXTERNAL_PAGE = R.string.OPEN_EXTERNAL_PAGE;
    public static final int REFRESH = R.string.REFRESH;
    public static final int RUN_MICRO_FRONTEND = R.string.RUN_MICRO_FRONTEND;
    public static final int SEARCH = R.string.SEARCH;
    public static final int WALLET = R.string.WALLET;
}
