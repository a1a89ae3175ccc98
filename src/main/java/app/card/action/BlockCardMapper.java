/*
 * Converts a BlockCardResponse into the shared GenericCardActionResponse for
 * CardServiceImpl.blockCard. RxJava's map calls apply, which casts and delegates to transform.
 */
package app.card.action;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import dk.weldabex.android.mb1.feature.card.carddetails.model.BlockCardResponse;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GenericCardActionResponse;

import belnora.StringLookup;

final class BlockCardMapper implements Function {
    /**
     * Holds no state, so this one instance is shared by every blockCard stream.
     */
    public static final BlockCardMapper INSTANCE = new BlockCardMapper();

    @Override
    public Object apply(Object o) {
        // Any other input type fails this cast with ClassCastException, and map turns it into a
        // stream error.
        return transform((BlockCardResponse) o);
    }

    public final GenericCardActionResponse transform(BlockCardResponse blockCardResponse) {
        Intrinsics.checkNotNullParameter(blockCardResponse, StringLookup.get(19912));
        return new GenericCardActionResponse(blockCardResponse);
    }
}
