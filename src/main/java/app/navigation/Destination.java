package app.navigation;

import app.res.SlotGroupH;

/** Navigation ids of screens that cards open through ActivityIntents. */
public final class Destination {
    /** The subscriptions screen, where the user manages the subscriptions consent. */
    public static final int SUBSCRIPTION_SETTINGS = SlotGroupH.subscriptionPage;

    private Destination() {
    }
}
