package res;

import dk.weldabex.android.mb1.R;

/**
 * View and item ids, named as in R.
 */
public abstract class IdResources {
    public static final int menuChrome = R.id.menuChrome;
    public static final int menuCurrency = R.id.menuCurrency;
    public static final int menuDanish = R.id.menuDanish;
    public static final int menuEnglish = R.id.menuEnglish;
    public static final int menuHome = R.id.landingPage;
    public static final int menuInfo = R.id.contacts;
    public static final int menuSamsung = R.id.menuSamsung;
    public static final int menuSupport = R.id.help;
    public static final int toolbar = R.id.formToolbar;
}
