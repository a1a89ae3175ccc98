/*
 * Converts an ActivateCardResponse into the shared GenericCardActionResponse for
 * CardServiceImpl.activateCard. RxJava's map calls apply, which casts the value and hands it to
 * transform.
 */
package app.card.action;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import dk.weldabex.android.mb1.feature.card.carddetails.model.ActivateCardResponse;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GenericCardActionResponse;

import belnora.StringLookup;

final class ActivateCardMapper implements Function {
    /**
     * Holds no state, so this one instance is shared by every activateCard stream.
     */
    public static final ActivateCardMapper INSTANCE = new ActivateCardMapper();

    @Override
    public Object apply(Object o) {
        return transform((ActivateCardResponse) o);
    }

    public final GenericCardActionResponse transform(ActivateCardResponse activateCardResponse) {
        // A null response fails this check before any wrapping happens.
        Intrinsics.checkNotNullParameter(activateCardResponse, StringLookup.get(20063));
        return new GenericCardActionResponse(activateCardResponse);
    }
}
