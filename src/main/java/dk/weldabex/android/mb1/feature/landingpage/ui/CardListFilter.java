package dk.weldabex.android.mb1.feature.landingpage.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.login.LandingCard;
import app.model3.LoginState;
import io.reactivex.rxjava3.functions.BiFunction;

import belnora.StringLookup;

/**
 * Combines the bank login state with the trusted-domain flag into the card list that filterCards
 * receives.
 */
final class CardListFilter implements BiFunction {
    public static final CardListFilter INSTANCE = new CardListFilter();

    public final List filterCards(LoginState loginState, Boolean isLoggedInAndNotifying) {
        Intrinsics.checkNotNullParameter(loginState, StringLookup.resolveString(13374));
        Intrinsics.checkNotNullParameter(isLoggedInAndNotifying, StringLookup.resolveString(13375));

        // When the flag is false, the result is an empty list. That still reaches filterCards,
        // which then clears the bank cards in the builder.
        if (!isLoggedInAndNotifying) {
            List<LandingCard> cards = CollectionsKt.emptyList();
            return cards;
        } else {
            return loginState.getCards();
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        return filterCards((LoginState) obj, (Boolean) obj2);
    }
}
