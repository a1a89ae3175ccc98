package app.res;

import dk.weldabex.android.mb1.R;

/**
 * Boolean resources, named as in R.
 */
public abstract class BoolResIds {
    public static final int accountsEnabled = R.bool.accountsEnabled;
    public static final int authorization28Enabled = R.bool.authorization28Enabled;
    public static final int autoUpdateAvailable = R.bool.autoUpdateAvailable;
    public static final int biometric_enabled = R.bool.biometric_enabled;
    public static final int cardMapperEnabled = R.bool.cardMapperEnabled;
    public static final int cardsFlagEnabled = R.bool.cardsFlagEnabled;
    public static final int cardVisible = R.bool.cardVisible;
    public static final int cytezoEnabled = R.bool.cytezoEnabled;
    public static final int investmentFlagEnabled = R.bool.investmentFlagEnabled;
    public static final int letPensionEnabled = R.bool.letPensionEnabled;
    public static final int loanOffersEnabled = R.bool.loanOffersEnabled;
    public static final int loanOffersShown = R.bool.loanOffersShown;
    public static final int loanProductsEnabled = R.bool.loanProductsEnabled;
    public static final int myHomeAvailable = R.bool.myHomeAvailable;
    public static final int myHomeEnabled = R.bool.myHomeEnabled;
    public static final int paymentsEnabled = R.bool.paymentsEnabled;
    public static final int pensionEnabled = R.bool.pensionEnabled;
    public static final int resourceFlag = R.bool.resourceFlag;
    public static final int use_push_notifications = R.bool.use_push_notifications;
    public static final int wideLayout = R.bool.wideLayout;
}
