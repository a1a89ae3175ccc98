package app.card.action;

import C9.j_2;

import W8.i_2;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GenericCardActionResponse;
import dk.weldabex.android.mb1.feature.card.carddetails.model.UnblockCardResponse;

import belnora.StringLookup;

/**
 * Maps an unblock response to GenericCardActionResponse, the same type block produces.
 */
final class UnblockCardMapper implements i_2 {
    public static final UnblockCardMapper INSTANCE = new UnblockCardMapper();

    /**
     * Casts to UnblockCardResponse; other types throw ClassCastException.
     */
    @Override
    public Object a(Object o) {
        return transform((UnblockCardResponse) o);
    }

    public final GenericCardActionResponse transform(UnblockCardResponse unblockCardResponse) {
        j_2.e(unblockCardResponse, StringLookup.get(19662));
        return new GenericCardActionResponse(unblockCardResponse);
    }
}
