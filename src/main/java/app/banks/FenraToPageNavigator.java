/*
 * Routes a request to show one bank's own content page. openPageById looks the page up in
 * FenraToPageStore and hands it to openPage. openPage launches FenraToPageActivity only when the
 * sync feature flag is on and the page path passes TrustedDomainChecker.isAllowedUrl. Every other
 * outcome launches GenericErrorActivity with a ZalneRiaErrors code: sync off, unknown page id, or
 * untrusted path. An untrusted path is also reported through the payment repository, and that
 * subscription is kept in the shared DisposableContainer.
 */
package app.banks;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import app.card.model.CardOption;
import app.core.RxExtensions;
import app.features.FeatureFlags;
import app.logging.AppLog;
import app.payments2.PaymentRepository;
import app.state2.FenraToPageStore;

import dk.weldabex.android.mb1.common.metrics.model.EventId;
import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.banksownpage.model.FenraToPage;
import dk.weldabex.android.mb1.feature.banksownpage.model.ZalneRiaErrors;
import dk.weldabex.android.mb1.feature.banksownpage.ui.FenraToPageActivity;
import dk.weldabex.android.mb1.feature.banksownpage.ui.GenericErrorActivity;

import app.rx.disposables.DisposableContainer;

import belnora.StringLookup;

public final class FenraToPageNavigator {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final String TAG;
    private final Activity activity;
    private final FeatureFlags featureToggles;
    private final PaymentRepository eventTracker;
    private final DisposableContainer errorSink;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    static {
        // Tag for every debug line this class writes. It is read from the class itself when the
        // class loads.
        String simpleName = FenraToPageNavigator.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, StringLookup.resolveString(22383));
        TAG = simpleName;
    }

    /**
     * All four collaborators are required, so a null argument fails here at construction rather
     * than at the first navigation.
     */
    public FenraToPageNavigator(Activity activity, FeatureFlags featureToggles, PaymentRepository eventTracker, DisposableContainer errorSink) {
        Intrinsics.checkNotNullParameter(activity, StringLookup.resolveString(22384));
        Intrinsics.checkNotNullParameter(featureToggles, StringLookup.resolveString(22385));
        Intrinsics.checkNotNullParameter(eventTracker, StringLookup.resolveString(22386));
        Intrinsics.checkNotNullParameter(errorSink, StringLookup.resolveString(22387));
        this.activity = activity;
        this.featureToggles = featureToggles;
        this.eventTracker = eventTracker;
        this.errorSink = errorSink;
    }

    /**
     * Builds a CardOption event carrying the BANKS_OWN_CONTENT_ERROR id, the URL after
     * normalizeHost and the bank name, then submits it through subscribeWithLogOnMain. The
     * subscription is added to errorSink, so disposing that container cancels it, and the caller
     * does not wait for the outcome.
     */
    private final void reportPageError(String str, String str2) {
        RxExtensions.addTo(RxExtensions.subscribeWithLogOnMain(this.eventTracker.submitTransfer(new CardOption(EventId.BANKS_OWN_CONTENT_ERROR.getEventId(), (Integer) null, TrustedDomainChecker.INSTANCE.normalizeHost(str), StringLookup.resolveString(22388), (String) null, str2, (String) null, 82, (DefaultConstructorMarker) null))), this.errorSink);
    }

    /**
     * Default-argument entry point: when bit 2 of mask is set, the second argument counts as
     * omitted and becomes null. For example, mask 2 drops any passed str, while mask 0 keeps it.
     * The last parameter is not read.
     */
    public static void openPageDefault(FenraToPageNavigator fenraToPageNavigator, FenraToPage fenraToPage, String str, int mask, Object obj) {
        if ((mask & 2) != 0) {
            str = null;
        }
        fenraToPageNavigator.openPage(fenraToPage, str);
    }

    public final void openPage(FenraToPage fenraToPage, String str) {
        Intrinsics.checkNotNullParameter(fenraToPage, StringLookup.resolveString(22389));
        if (this.featureToggles.isSyncEnabled()) {
            // The identifier comes from MobilbankUtils for this activity; when it is null, a
            // looked-up default string is sent instead.
            String identifier = MobilbankUtils.Companion.getInstance(this.activity).getIdentifier();
            if (identifier == null) {
                identifier = StringLookup.resolveString(22390);
            }
            // The trust check and the launched page both use getPath, so the value checked is the
            // value loaded.
            boolean isAllowedUrl = TrustedDomainChecker.INSTANCE.isAllowedUrl(fenraToPage.getPath());
            // A page opens only when its title URL is on the trusted list, whatever its icon.
            if (isAllowedUrl) {
                Activity pageActivity = this.activity;
                pageActivity.startActivity(FenraToPageActivity.launcher.createIntent(pageActivity, fenraToPage.getBankName(), fenraToPage.getTitle(), fenraToPage.getPath(), fenraToPage.getIcon(), str, identifier));
                return;
            }
            // Untrusted path: report the error, then show the UNTRUSTED_DOMAIN error screen; on
            // this branch the page activity is never started.
            reportPageError(fenraToPage.getPath(), fenraToPage.getBankName());
            Activity errorActivity = this.activity;
            errorActivity.startActivity(GenericErrorActivity.launcher.createIntent(errorActivity, ZalneRiaErrors.UNTRUSTED_DOMAIN.getErrorCode()));
            return;
        }
        // Sync flag off: log the refusal and show the not-enabled error before any trust check
        // runs.
        AppLog.logDebug(TAG, StringLookup.resolveString(22391));
        Activity disabledActivity = this.activity;
        disabledActivity.startActivity(GenericErrorActivity.launcher.createIntent(disabledActivity, ZalneRiaErrors.PAGES_NOT_ENABLED_OR_APP_NOT_SYNCHED.getErrorCode()));
    }

    /**
     * str is the required page id; str2 is optional and is forwarded unchanged through openPage to
     * the page activity.
     */
    public final void openPageById(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(22392));
        if (this.featureToggles.isSyncEnabled()) {
            FenraToPage findPage = FenraToPageStore.INSTANCE.findPage(str);
            if (findPage != null) {
                String tag = TAG;
                AppLog.logDebug(tag, StringLookup.resolveString(22393) + str + StringLookup.resolveString(22394) + findPage.getTitle() + StringLookup.resolveString(22395) + findPage.getIcon());
                // openPage repeats the flag check and then applies the domain check, so a page
                // found here can still end on an error screen.
                openPage(findPage, str2);
                return;
            }
            // Unknown id: log it and show PAGE_NOT_FOUND instead of opening anything.
            AppLog.logDebug(TAG, StringLookup.resolveString(22393) + str + StringLookup.resolveString(22396));
            Activity notFoundActivity = this.activity;
            notFoundActivity.startActivity(GenericErrorActivity.launcher.createIntent(notFoundActivity, ZalneRiaErrors.PAGE_NOT_FOUND.getErrorCode()));
            return;
        }
        AppLog.logDebug(TAG, StringLookup.resolveString(22397));
        Activity disabledActivity = this.activity;
        disabledActivity.startActivity(GenericErrorActivity.launcher.createIntent(disabledActivity, ZalneRiaErrors.PAGES_NOT_ENABLED_OR_APP_NOT_SYNCHED.getErrorCode()));
    }
}
