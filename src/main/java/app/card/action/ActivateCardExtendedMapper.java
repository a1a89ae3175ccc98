/*
 * Converts an ActivateCardExtendedResponse into the shared GenericCardActionResponse, so
 * CardServiceImpl.activateCardExtended emits the same result type as the other card actions.
 * RxJava's map calls apply, which casts its argument and delegates to transform.
 */
package app.card.action;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import dk.weldabex.android.mb1.feature.card.carddetails.model.ActivateCardExtendedResponse;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GenericCardActionResponse;

import belnora.StringLookup;

final class ActivateCardExtendedMapper implements Function {
    /**
     * Holds no state, so this one instance is reused by every call in CardServiceImpl.
     */
    public static final ActivateCardExtendedMapper INSTANCE = new ActivateCardExtendedMapper();

    @Override
    public Object apply(Object o) {
        // Any other input type fails this cast with ClassCastException, which map reports as a
        // stream error.
        return transform((ActivateCardExtendedResponse) o);
    }

    public final GenericCardActionResponse transform(ActivateCardExtendedResponse activateCardExtendedResponse) {
        Intrinsics.checkNotNullParameter(activateCardExtendedResponse, StringLookup.get(20064));
        return new GenericCardActionResponse(activateCardExtendedResponse);
    }
}
