/*
 * A Transformer that looks at the card response only for its null check and always yields
 * ENROLLMENT_NOT_AVAILABLE, giving the same Single-returning shape as CardMapper without any
 * wallet lookup.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;

import app.notice.Transformer;
import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GooglePayStatus;

import belnora.StringLookup;

public final class GetCardResponseMapper implements Transformer {
    public Single enrollmentStatus(GetCardResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(19671));
        Single single = Single.just(GooglePayStatus.ENROLLMENT_NOT_AVAILABLE);
        Intrinsics.checkNotNullExpressionValue(single, StringLookup.resolveString(19672));
        return single;
    }

    @Override
    public Object transform(Object input) {
        // Casts the input, so anything other than a GetCardResponse fails with a
        // ClassCastException.
        return this.enrollmentStatus((GetCardResponse) input);
    }
}
