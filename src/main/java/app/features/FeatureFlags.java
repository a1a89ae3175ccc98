/*
 * Decides whether each app feature may be shown by combining the current mobile user's numbered
 * authorizations, boolean app resources and, for some flags, the last sync response held in
 * SyncAppStore. The user is fetched anew from MobilbankUtils on each check, so answers follow the
 * currently stored user, except enabledAtStart, which is fixed in the constructor. Every flag that
 * reads the sync response first requires SyncAppStore.hasValidUntil and otherwise returns false.
 * The loan getters return the user's approved action or guide only when the matching private check
 * passes and the item has a name.
 */
package app.features;

import kotlin.jvm.internal.Intrinsics;

import app.core.FeatureRepository;
import app.res.BoolResIds;
import app.state2.SyncAppStore;

import android.content.Context;

import dk.weldabex.android.mb1.common.model.MobileUser;
import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.login.appsync.model.SyncAppResponse;
import dk.weldabex.android.mb1.feature.productactions.model.ProductAction;
import dk.weldabex.android.mb1.feature.productactions.model.ProductGuide;

import belnora.StringLookup;

public final class FeatureFlags {
    private final Context context;
    private final boolean enabledAtStart;
    private final FeatureRepository repository;

    public FeatureFlags(Context context) {
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(9910));
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringLookup.resolveString(9911));
        // Must be set before the enabledAtStart line below, because every authorization check
        // reads the user through this.context.
        this.context = applicationContext;
        // The repository gets the context as passed, not the application context kept in the
        // field.
        this.repository = new FeatureRepository(context);
        // Computed once here, so later changes to the user's authorizations do not change
        // isEnabledByDefault.
        this.enabledAtStart = this.hasBasicAccess() || this.isAuthorizedFor4();
    }

    /**
     * Called again by every check rather than cached, so each answer reflects the user stored at
     * call time.
     */
    private MobileUser getUser() {
        return MobilbankUtils.Companion.getMobileUser(this.context);
    }

    /**
     * The three loan checks share authorization 30 and the loanProductsEnabled resource, differing
     * only in which approved item must be present.
     */
    private boolean canShowCarLoan() {
        return this.getUser().isAuthorized(30) && this.getUser().getApprovedForCarloanProductAction() != null && this.context.getResources().getBoolean(BoolResIds.loanProductsEnabled);
    }

    private boolean canShowCreditLoan() {
        return this.getUser().isAuthorized(30) && this.getUser().getApprovedForCreditLoanGuide() != null && this.context.getResources().getBoolean(BoolResIds.loanProductsEnabled);
    }

    private boolean canShowAccounts() {
        return this.getUser().isAuthorized(5) && this.context.getResources().getBoolean(BoolResIds.accountsEnabled);
    }

    private boolean canShowFastLoan() {
        return this.getUser().isAuthorized(30) && this.getUser().getApprovedForFastloanProductAction() != null && this.context.getResources().getBoolean(BoolResIds.loanProductsEnabled);
    }

    /**
     * Investments need either the accounts check (authorization 5) or the loan offers check
     * (authorization 7), each with its own resource flag.
     */
    private boolean canShowInvestments() {
        return this.canShowAccounts() || this.canShowLoanOffers();
    }

    private boolean canShowLoanOffers() {
        return this.getUser().isAuthorized(7) && this.context.getResources().getBoolean(BoolResIds.loanOffersShown);
    }

    /**
     * True only with a valid sync, the sync's Cytezo switch on, non-empty production and test base
     * URLs, authorization 33 and the resource flag; any missing piece gives false.
     */
    public boolean isCytezoEnabled() {
        if (!SyncAppStore.INSTANCE.hasValidUntil()) {
            return false;
        } else {
            SyncAppResponse syncAppResponse = SyncAppStore.INSTANCE.getSyncResponse();
            if (syncAppResponse.getCytezoEnabled()) {
                CharSequence baseUrlProd = syncAppResponse.getCytezoBaseurlProd();
                if (baseUrlProd == null || baseUrlProd.length() == 0) {
                    return false;
                }

                CharSequence baseUrlTest = syncAppResponse.getCytezoBaseurlTest();
                if (baseUrlTest == null || baseUrlTest.length() == 0) {
                    return false;
                }

                if (this.getUser().isAuthorized(33) && this.context.getResources().getBoolean(BoolResIds.cytezoEnabled)) {
                    return true;
                }
            }

            return false;
        }
    }

    public boolean hasBasicAccess() {
        return this.getUser().isAuthorized(3);
    }

    public boolean canShowPayments() {
        return this.getUser().isAuthorized(32) && this.context.getResources().getBoolean(BoolResIds.paymentsEnabled);
    }

    public boolean isLoggedIn() {
        return this.getUser().isAuthenticated();
    }

    /**
     * Adds a name check to the approval check, so an approved action without a name is treated as
     * absent and null is returned.
     */
    public ProductAction getCarLoanAction() {
        return (!this.canShowCarLoan() ||
                this.getUser().getApprovedForCarloanProductAction() == null ||
                this.getUser().getApprovedForCarloanProductAction().getName() == null) ?
                null : this.getUser().getApprovedForCarloanProductAction();
    }

    public ProductGuide getCreditLoanGuide() {
        return (!this.canShowCreditLoan() ||
                this.getUser().getApprovedForCreditLoanGuide() == null ||
                this.getUser().getApprovedForCreditLoanGuide().getName() == null) ?
                null : this.getUser().getApprovedForCreditLoanGuide();
    }

    public ProductAction getFastLoanAction() {
        return (!this.canShowFastLoan() ||
                this.getUser().getApprovedForFastloanProductAction() == null ||
                this.getUser().getApprovedForFastloanProductAction().getName() == null) ?
                null : this.getUser().getApprovedForFastloanProductAction();
    }

    public boolean isSyncEnabled() {
        return this.repository.isFenraToContentEnabled();
    }

    public boolean isEnabledByDefault() {
        return this.enabledAtStart;
    }

    /**
     * Needs a valid sync, isMyHomeAvailable (authorization 24 plus its resource) and the sync's
     * cards switch; isCardsFlagEnabled adds the cardsFlagEnabled resource on top.
     */
    public boolean isCardsMfeEnabled() {
        if (!SyncAppStore.INSTANCE.hasValidUntil()) {
            return false;
        } else {
            SyncAppResponse syncAppResponse = SyncAppStore.INSTANCE.getSyncResponse();
            return this.isMyHomeAvailable() && syncAppResponse.getCardsMfeEnabled();
        }
    }

    public boolean isCardsFlagEnabled() {
        return this.context.getResources().getBoolean(BoolResIds.cardsFlagEnabled) && this.isCardsMfeEnabled();
    }

    public boolean isAlwaysEnabled() {
        return true;
    }

    public boolean isLoanOffersEnabled() {
        return this.context.getResources().getBoolean(BoolResIds.loanOffersEnabled);
    }

    public boolean isMyHomeAvailable() {
        return this.getUser().isAuthorized(24) && this.context.getResources().getBoolean(BoolResIds.myHomeAvailable);
    }

    public boolean isPensionEnabled() {
        return this.getUser().isAuthorized(35) && this.context.getResources().getBoolean(BoolResIds.pensionEnabled);
    }

    /**
     * Same investments gate as the SSO check below, but reads the sync's investment MFE switch
     * instead.
     */
    public boolean isInvestmentMfeEnabled() {
        if (!SyncAppStore.INSTANCE.hasValidUntil()) {
            return false;
        } else {
            SyncAppResponse syncAppResponse = SyncAppStore.INSTANCE.getSyncResponse();
            return this.canShowInvestments() && syncAppResponse.getInvestmentMfeEnabled();
        }
    }

    public boolean isInvestmentFlagEnabled() {
        return this.context.getResources().getBoolean(BoolResIds.investmentFlagEnabled) && this.isInvestmentMfeEnabled();
    }

    public boolean isInvestmentSsoEnabled() {
        if (!SyncAppStore.INSTANCE.hasValidUntil()) {
            return false;
        } else {
            SyncAppResponse syncAppResponse = SyncAppStore.INSTANCE.getSyncResponse();
            return this.canShowInvestments() && syncAppResponse.getInvestmentSsoEnabled();
        }
    }

    public boolean isAuthorizedFor4() {
        return this.getUser().isAuthorized(4);
    }

    public boolean isLetPensionEnabled() {
        // Requires authorization 62, the sync's let-pension switch and the resource flag, all
        // behind a valid sync.
        if (!SyncAppStore.INSTANCE.hasValidUntil()) {
            return false;
        } else {
            SyncAppResponse syncAppResponse = SyncAppStore.INSTANCE.getSyncResponse();
            return this.getUser().isAuthorized(62) && syncAppResponse.getLetpensionEnabled() && this.context.getResources().getBoolean(BoolResIds.letPensionEnabled);
        }
    }

    public boolean isAuthorizedFor12() {
        return this.getUser().isAuthorized(12);
    }

    public boolean isMyHomeEnabled() {
        if (!SyncAppStore.INSTANCE.hasValidUntil()) {
            return false;
        }

        MobileUser user = this.getUser();
        SyncAppResponse syncAppResponse = SyncAppStore.INSTANCE.getSyncResponse();
        // && binds tighter than ||, so authorization 31 suffices alone while 34 also needs the
        // sync's my-home switch; either way the myHomeEnabled resource must be true. A user with
        // only 34 and the switch off gets false.
        return (user.isAuthorized(31) || user.isAuthorized(34) && syncAppResponse.getMyHomeEnabled()) &&
                this.context.getResources().getBoolean(BoolResIds.myHomeEnabled);
    }

    public boolean isAuthorizedFor28() {
        return this.getUser().isAuthorized(28) && this.context.getResources().getBoolean(BoolResIds.authorization28Enabled);
    }
}
