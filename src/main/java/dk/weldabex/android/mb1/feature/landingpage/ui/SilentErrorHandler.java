/*
 * Error callback for LandingPagePresenter.handleFcmUnsubscribe. It checks that the throwable is
 * non-null and discards it, so the page state stays as it was.
 */
package dk.weldabex.android.mb1.feature.landingpage.ui;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import belnora.StringLookup;

final class SilentErrorHandler implements Consumer {
    public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

    public final void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(13528));
    }

    @Override
    public void accept(Object obj) {
        onError((Throwable) obj);
    }
}
