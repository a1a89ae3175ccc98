package notifications;

import kotlin.jvm.internal.Intrinsics;

import launch.ZalneRiaArgs;

import android.content.Context;
import android.webkit.URLUtil;

import dk.weldabex.android.mb1.feature.zalneria.ui.ZalneRiaRouterActivity;
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetails;

import g7.AlertService;

import app.rx.disposables.DisposableContainer;

import app.core.IntentUtils;
import app.core.RxExtensions;

import belnora.StringLookup;

public final class PageSpecificNotificationHandler {
    private final Context context;
    private final AlertService alertService;
    private final DisposableContainer dispatcher;

    public PageSpecificNotificationHandler(Context context, AlertService alertService, DisposableContainer disposableBag) {
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(8372));
        Intrinsics.checkNotNullParameter(alertService, StringLookup.resolveString(8373));
        Intrinsics.checkNotNullParameter(disposableBag, StringLookup.resolveString(8374));
        this.context = context;
        this.alertService = alertService;
        this.dispatcher = disposableBag;
    }

    public final void handleNotificationTap(PageSpecificNotificationDetails details) {
        Intrinsics.checkNotNullParameter(details, StringLookup.resolveString(8375));
        String actionUrl = details.getActionUrl();
        // When there is no action URL, nothing is opened but the alert is still fetched.
        if (actionUrl != null) {
            // A valid URL is opened as a link; any other string is passed to the micro-frontend
            // router as its route.
            if (URLUtil.isValidUrl(actionUrl)) {
                IntentUtils.openLink(context, actionUrl);
            } else {
                Context context = this.context;
                context.startActivity(ZalneRiaRouterActivity.launcher.createIntent(context, new ZalneRiaArgs(actionUrl, null, 2, null)));
            }
        }
        // Fetching the alert happens after every tap, and the subscription is added to the bag so
        // it is disposed with it.
        RxExtensions.addTo(RxExtensions.subscribeWithLogOnMain(AlertService.fetchAlert(this.alertService, details.getAlertId(), false, true, 2, null)), this.dispatcher);
    }

    public final void dismissNotification(PageSpecificNotificationDetails details) {
        Intrinsics.checkNotNullParameter(details, StringLookup.resolveString(8376));
        // The dismiss call and the fetch that follows are subscribed independently, so their order
        // of completion is not guaranteed.
        RxExtensions.addTo(RxExtensions.subscribeWithLogOnMain(this.alertService.dismissAlert(details.getAlertId())), this.dispatcher);
        RxExtensions.addTo(RxExtensions.subscribeWithLogOnMain(AlertService.fetchAlert(this.alertService, details.getAlertId(), true, false, 4, null)), this.dispatcher);
    }
}
