/*
 * Pairs one fixed GetCardResponse with each GooglePayStatus it is applied to, so loadCard's map
 * step can emit both values together.
 */
package app.cardactions;

import io.reactivex.rxjava3.functions.Function;

import belnora.StringLookup;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GooglePayStatus;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

final class CardWithStatusMapper implements Function {
    final GetCardResponse response;

    CardWithStatusMapper(GetCardResponse response) {
        this.response = response;
    }

    public final Pair pairWithStatus(GooglePayStatus status) {
        // A null status throws here, and Single's map operator passes the throw on as an error.
        Intrinsics.checkNotNullParameter(status, StringLookup.resolveString(8492));
        return TuplesKt.to(this.response, status);
    }

    @Override
    public Object apply(Object object) {
        return this.pairWithStatus((GooglePayStatus) object);
    }
}
