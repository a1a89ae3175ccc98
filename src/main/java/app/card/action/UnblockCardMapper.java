/*
 * Converts an UnblockCardResponse into the shared GenericCardActionResponse for
 * CardServiceImpl.unblockCard. RxJava's map calls apply, which casts its input and delegates to
 * transform.
 */
package app.card.action;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GenericCardActionResponse;
import dk.weldabex.android.mb1.feature.card.carddetails.model.UnblockCardResponse;

import belnora.StringLookup;

final class UnblockCardMapper implements Function {
    /**
     * Holds no state, so this one instance serves every unblockCard stream.
     */
    public static final UnblockCardMapper INSTANCE = new UnblockCardMapper();

    @Override
    public Object apply(Object o) {
        // Any other input type fails this cast with ClassCastException, which map reports as an
        // error.
        return transform((UnblockCardResponse) o);
    }

    public final GenericCardActionResponse transform(UnblockCardResponse unblockCardResponse) {
        Intrinsics.checkNotNullParameter(unblockCardResponse, StringLookup.get(19662));
        return new GenericCardActionResponse(unblockCardResponse);
    }
}
