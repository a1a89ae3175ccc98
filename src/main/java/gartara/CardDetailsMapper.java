/*
 * Adapts a card mapper into an RxJava Function, so that each GetCardResponse in a stream becomes
 * whatever single source the mapper returns; the GartaRa fetch pipeline passes it to
 * flatMapSingle.
 */
package gartara;

import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.functions.Function;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse;

import app.wallet3.CardMapper;

import belnora.StringLookup;

final class CardDetailsMapper implements Function {
    final CardMapper cardMapper;

    CardDetailsMapper(CardMapper cardMapper) {
        this.cardMapper = cardMapper;
    }

    @Override
    public Object apply(Object o) {
        // RxJava only calls the untyped apply, so the cast throws ClassCastException if the
        // upstream emits anything other than a GetCardResponse.
        return mapCard((GetCardResponse) o);
    }

    public final SingleSource mapCard(GetCardResponse response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(14964));
        return cardMapper.map(response);
    }
}
