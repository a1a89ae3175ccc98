/*
 * Answers which app features are on, from three sources: fixed false answers, values in the app's
 * resources, and flags in the server sync response held by SyncAppStore. A synced flag counts only
 * while SyncAppStore reports hasValidUntil. Until then it reads false and the response is not
 * read. Several methods are only second names for others.
 */
package app.core;

import android.content.Context;

import app.res.BoolResIds;
import app.res.IntResIds;
import app.state2.SyncAppStore;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public class FeatureFlags {
    /**
     * Used only to read integer and boolean resources, which every getter reads again on each
     * call.
     */
    private final Context context;

    public FeatureFlags(Context context) {
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(7300));
        this.context = context;
    }

    public final int[] passThrough(int[] input) {
        // Returns the very same array object, unchanged, with no copy made.
        return input;
    }

    public final int getDefaultInt() {
        return this.context.getResources().getInteger(IntResIds.defaultInt);
    }

    public final int getAltInt() {
        return this.context.getResources().getInteger(IntResIds.altInt);
    }

    public final boolean isLegacyCheckoutEnabled() {
        // Always false here, whatever the resources or the sync response hold.
        return false;
    }

    public final boolean isAlternativeShellLoaderEnabled() {
        SyncAppStore syncAppStore = SyncAppStore.INSTANCE;
        // && short-circuits, so without a valid sync the response getter is never called and the
        // flag is false.
        return syncAppStore.hasValidUntil() && syncAppStore.getSyncResponse().getAlternativeShellLoaderEnabled();
    }

    /** The name the log-in screen reads this setting under, for the web bridge. */
    public final boolean create() {
        return isAlternativeShellLoaderEnabled();
    }

    /** The currency rates and calculator before log-in: a build setting. */
    public final boolean isCurrencyExchangeEnabled() {
        return this.context.getResources().getBoolean(dk.weldabex.android.mb1.R.bool.currencyExchangeEnabled);
    }

    public final boolean isDarkModeForced() {
        return false;
    }

    public final boolean isExperimentalFeatureEnabled() {
        return false;
    }

    public final boolean isBetaFeatureEnabled() {
        return false;
    }

    public final boolean isFenraToContentEnabled() {
        SyncAppStore syncAppStore = SyncAppStore.INSTANCE;
        return syncAppStore.hasValidUntil() && syncAppStore.getSyncResponse().getFenraToContentEnabled();
    }

    public final boolean isCardsMfeEnabled() {
        SyncAppStore syncAppStore = SyncAppStore.INSTANCE;
        return syncAppStore.hasValidUntil() && syncAppStore.getSyncResponse().getCardsMfeEnabled();
    }

    public final boolean isInstantPaymentEnabled() {
        SyncAppStore syncAppStore = SyncAppStore.INSTANCE;
        return syncAppStore.hasValidUntil() && syncAppStore.getSyncResponse().getInstantPaymentEnabled();
    }

    public final boolean isResourceFlagEnabled() {
        return this.context.getResources().getBoolean(BoolResIds.resourceFlag);
    }

    public final boolean isStandingOrderMfeEnabled() {
        SyncAppStore syncAppStore = SyncAppStore.INSTANCE;
        return syncAppStore.hasValidUntil() && syncAppStore.getSyncResponse().getStandingOrderMfeEnabled();
    }

    public final boolean isBundledAngularMfesEnabled() {
        SyncAppStore syncAppStore = SyncAppStore.INSTANCE;
        return syncAppStore.hasValidUntil() && syncAppStore.getSyncResponse().getBundledAngularMfesEnabled();
    }

    // The names the micro-frontend shell and the bank's pages read these by.
    public final boolean firstShellFlag() {
        // Reads isDarkModeForced, so it currently returns false.
        return isDarkModeForced();
    }

    public final boolean secondShellFlag() {
        // Same answer as isExperimentalFeatureEnabled, which returns false.
        return isExperimentalFeatureEnabled();
    }

    public final boolean thirdShellFlag() {
        // Follows the synced isBundledAngularMfesEnabled flag, including its hasValidUntil check.
        return isBundledAngularMfesEnabled();
    }

    public final boolean isExperimentalFeaturesEnabled() {
        return isExperimentalFeatureEnabled();
    }

    /** How many seconds a bank's page may take to load before the screen says it is slow. */
    public final int delaySeconds() {
        // The value comes from the defaultInt integer resource, the same one getDefaultInt reads.
        return getDefaultInt();
    }
}
