package app.res;

import dk.weldabex.android.mb1.R;

/**
 * Resource ids of several kinds (id, string), named as in R.
 */
public abstract class IdResources {
    public static final int cardDetailsItem = R.id.cardDetailsItem;
    public static final int cardTextItem = R.id.cardTextItem;
    public static final int consentMenuItem = R.id.consentMenuItem;
    public static final int defaultLoadingTitle = R.string.defaultLoadingTitle;
    public static final int mortgageTextGroup = R.id.mortgageTextGroup;
    public static final int providerDuration = R.id.providerDuration;
    public static final int providerIcon = R.id.providerIcon;
}
