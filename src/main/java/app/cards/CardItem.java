/*
 * Immutable value holding one card name for use as a list item; equality and hash both depend only
 * on that name, so two items with the same name are interchangeable.
 */
package app.cards;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class CardItem {
    private final String cardName;

    public CardItem(String cardName) {
        // Rejecting a null name here lets hashCode call cardName.hashCode() without its own null
        // check.
        Intrinsics.checkNotNullParameter(cardName, StringLookup.resolveString(9421));
        this.cardName = cardName;
    }

    public final String getCardName() {
        return cardName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardItem)) {
            return false;
        }
        CardItem item = (CardItem) other;
        if (!Intrinsics.areEqual(cardName, item.cardName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.cardName.hashCode();
    }

    @Override
    public String toString() {
        String cardName = this.cardName;
        return StringLookup.resolveString(9422) + cardName + StringLookup.resolveString(9423);
    }
}
