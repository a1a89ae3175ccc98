/*
 * Error callback for the notification fetch in LandingPagePresenter.loadRenvaTor. It logs the
 * throwable as a warning under the presenter's tag with a fixed message and leaves the page state
 * unchanged.
 */
package dk.weldabex.android.mb1.feature.landingpage.ui;

import kotlin.jvm.internal.Intrinsics;

import app.logging.AppLog;
import io.reactivex.rxjava3.functions.Consumer;

import belnora.StringLookup;

final class LoggingErrorHandler implements Consumer {
    public static final LoggingErrorHandler INSTANCE = new LoggingErrorHandler();

    public final void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(13830));
        AppLog.logWarnWithThrowable(LandingPagePresenter.getTag(), StringLookup.resolveString(13831), error);
    }

    @Override
    public void accept(Object obj) {
        onError((Throwable) obj);
    }
}
