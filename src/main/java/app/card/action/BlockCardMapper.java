package app.card.action;

import C9.j_2;

import W8.i_2;

import dk.weldabex.android.mb1.feature.card.carddetails.model.BlockCardResponse;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GenericCardActionResponse;

import belnora.StringLookup;

/**
 * Maps a block response to GenericCardActionResponse so block and unblock results share one type.
 */
final class BlockCardMapper implements i_2 {
    public static final BlockCardMapper INSTANCE = new BlockCardMapper();

    /**
     * Casts to BlockCardResponse before mapping.
     */
    @Override
    public Object a(Object o) {
        return transform((BlockCardResponse) o);
    }

    public final GenericCardActionResponse transform(BlockCardResponse blockCardResponse) {
        j_2.e(blockCardResponse, StringLookup.get(19912));
        return new GenericCardActionResponse(blockCardResponse);
    }
}
