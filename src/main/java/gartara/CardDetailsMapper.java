package gartara;

import T8.s_2;

import W8.i_2;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse;

import mapping.CardMapper;

import belnora.StringLookup;

/**
 * Adapter that lets the card stream map each GetCardResponse through the shared CardMapper.
 */
final class CardDetailsMapper implements i_2 {
    final CardMapper cardMapper;

    CardDetailsMapper(CardMapper cardMapper) {
        this.cardMapper = cardMapper;
    }

    @Override
    public Object a(Object o) {
        return mapCard((GetCardResponse) o);
    }

    public final s_2 mapCard(GetCardResponse response) {
        C9.j_2.e(response, StringLookup.resolveString(14964));
        return cardMapper.map(response);
    }
}
