package app.res;

import dk.weldabex.android.mb1.R;

/**
 * View and item ids, named as in R.
 */
public abstract class Ids {
    public static final int SLOTGROUP_HEADER_VIEW = R.id.SLOTGROUP_HEADER_VIEW;
    public static final int SLOTGROUP_PARTY_VIEW = R.id.SLOTGROUP_PARTY_VIEW;
    // Home's outbox card asks for the outbox's tabs by these names; the outbox knows them as its
    // first (single payments) and second (group payments) tab.
    public static final int SLOTGROUP_SHADOW_PAYMENTS_FRAGMENT = R.id.outboxSecondTab;
    public static final int SLOTGROUP_SINGLE_PAYMENTS_FRAGMENT = R.id.outboxFirstTab;
}
