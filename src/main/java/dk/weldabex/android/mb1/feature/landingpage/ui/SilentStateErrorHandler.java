/*
 * Error callback for LandingPagePresenter.handleFcmState. It checks that the throwable is non-null
 * and drops it, so the page keeps its previous state.
 */
package dk.weldabex.android.mb1.feature.landingpage.ui;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import belnora.StringLookup;

final class SilentStateErrorHandler implements Consumer {
    public static final SilentStateErrorHandler INSTANCE = new SilentStateErrorHandler();

    public final void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(13399));
    }

    @Override
    public void accept(Object obj) {
        onError((Throwable) obj);
    }
}
