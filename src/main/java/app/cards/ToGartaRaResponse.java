/*
 * Stateless mapping function that wraps a list of card responses in a new GetGartaRaResponse; the
 * shared INSTANCE is used after toList to turn the enriched card list back into an overview
 * response.
 */
package app.cards;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import dk.weldabex.android.mb1.feature.card.gartara.model.GetGartaRaResponse;

import java.util.List;

import belnora.StringLookup;

final class ToGartaRaResponse implements Function {
    public static final ToGartaRaResponse INSTANCE = new ToGartaRaResponse();

    @Override
    public Object apply(Object value) {
        return toResponse((List) value);
    }

    public final GetGartaRaResponse toResponse(List list) {
        Intrinsics.checkNotNullParameter(list, StringLookup.resolveString(16845));
        return new GetGartaRaResponse(list);
    }
}
