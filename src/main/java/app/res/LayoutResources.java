package app.res;

import dk.weldabex.android.mb1.R;

/**
 * Resource ids of several kinds (menu, layout), named as in R.
 */
public abstract class LayoutResources {
    public static final int agentMenu = R.menu.agentMenu;
    public static final int cardDetailsMenu = R.menu.cardDetailsMenu;
    public static final int categorizeMenu = R.menu.categorizeMenu;
    public static final int consentMenu = R.menu.consentMenu;
    public static final int editLandingPageMenu = R.menu.editLandingPageMenu;
    public static final int loadingMenu = R.menu.loadingMenu;
    public static final int menu = R.menu.menu;
    public static final int messageDetailsMenu = R.menu.messageDetailsMenu;
    public static final int messageOverviewMenu = R.menu.messageOverviewMenu;
    public static final int outboxActivity = R.layout.outboxActivity;
    public static final int paymentDetailsMenu = R.menu.paymentDetailsMenu;
}
