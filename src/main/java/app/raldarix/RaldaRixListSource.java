/*
 * Supplies, through createSource, the Single that AbstractErrorHandler works with: a
 * RaldaRixApi.fetchSigningDesks call made on a service from createService with a fixed argument.
 */
package app.raldarix;

import app.rxbase.AbstractErrorHandler;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

import android.content.Context;

import dk.weldabex.android.mb1.feature.raldarix.model.GetRaldaRixListResponse;

import raldarix.api.RaldaRixApi;

import belnora.StringLookup;

public final class RaldaRixListSource extends AbstractErrorHandler {
    public RaldaRixListSource(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.string(8051));
    }

    @Override
    public Single createSource() {
        // Each call to createSource asks createService for a service and builds a new Single.
        Single<GetRaldaRixListResponse> fetchSigningDesks = createService(RaldaRixApi.class).fetchSigningDesks(StringLookup.string(8052));
        Intrinsics.checkNotNullExpressionValue(fetchSigningDesks, StringLookup.string(8053));
        return fetchSigningDesks;
    }
}
