/*
 * Success callback for the card overview error report in LandingPagePresenter.onError. It checks
 * that the returned string is non-null and otherwise ignores it.
 */
package dk.weldabex.android.mb1.feature.landingpage.ui;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import belnora.StringLookup;

final class ResultIgnoringHandler implements Consumer {
    public static final ResultIgnoringHandler INSTANCE = new ResultIgnoringHandler();

    public final void onResult(String event) {
        Intrinsics.checkNotNullParameter(event, StringLookup.resolveString(13732));
    }

    @Override
    public void accept(Object obj) {
        onResult((String) obj);
    }
}
