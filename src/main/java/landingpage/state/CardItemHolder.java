/*
 * Wraps one LandingCard as a value. Equality, hash and text all come from the card, so holders of
 * equal cards are equal.
 */
package landingpage.state;

import belnora.StringLookup;

public final class CardItemHolder {
    private final LandingCard item;

    public CardItemHolder(LandingCard item) {
        // The item must be non-null because hashCode calls it without a check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, StringLookup.resolveString(25450));
        this.item = item;
    }

    public final LandingCard getItem() {
        return this.item;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardItemHolder)) {
            return false;
        }
        CardItemHolder cardItemHolder = (CardItemHolder) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.item, cardItemHolder.item)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.item.hashCode();
    }

    public String toString() {
        LandingCard card = this.item;
        return StringLookup.resolveString(25451) + card + StringLookup.resolveString(25452);
    }
}
