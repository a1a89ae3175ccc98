package app.wallet3;

import kotlin.reflect.internal.Intrinsics;

import app.notice.Transformer;
import app.rx2.Single;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GooglePayStatus;

import belnora.StringLookup;

public final class GetCardResponseMapper implements Transformer {
    /**
     * Ignores the response contents. Every card maps to ENROLLMENT_NOT_AVAILABLE, emitted as a
     * single value without any wallet query.
     */
    public Single enrollmentStatus(GetCardResponse response) {
        Intrinsics.e(response, StringLookup.resolveString(19671));
        Single single = Single.w(GooglePayStatus.ENROLLMENT_NOT_AVAILABLE);
        Intrinsics.d(single, StringLookup.resolveString(19672));
        return single;
    }

    @Override
    public Object transform(Object input) {
        return this.enrollmentStatus((GetCardResponse) input);
    }
}
