/*
 * Maps an emitted Google Pay status onto the card response captured at construction: the status is
 * written into that response and the same instance is returned.
 */
package app.cards;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GooglePayStatus;

import belnora.StringLookup;

final class AttachGooglePayStatus implements Function {
    final GetCardResponse response;

    AttachGooglePayStatus(GetCardResponse response) {
        this.response = response;
    }

    @Override
    public Object apply(Object value) {
        return attachStatus((GooglePayStatus) value);
    }

    public final GetCardResponse attachStatus(GooglePayStatus gPayStatus) {
        Intrinsics.checkNotNullParameter(gPayStatus, StringLookup.resolveString(14893));
        // No copy is made, so anything else holding this response object sees the new status as
        // well.
        response.setGooglePayStatus(gPayStatus);
        return response;
    }
}
