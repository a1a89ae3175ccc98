/*
 * Error callback for the card overview error report in LandingPagePresenter.onError. It checks
 * that the throwable is non-null and drops it, so a failed report changes nothing.
 */
package dk.weldabex.android.mb1.feature.landingpage.ui;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import belnora.StringLookup;

final class SilentCardErrorHandler implements Consumer {
    public static final SilentCardErrorHandler INSTANCE = new SilentCardErrorHandler();

    public final void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(13730));
    }

    @Override
    public void accept(Object obj) {
        onError((Throwable) obj);
    }
}
