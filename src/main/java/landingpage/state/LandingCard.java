/*
 * Immutable landing-page card made of a title, a LandingItem payload, a topic and an origin, all
 * non-null. equals and hashCode use all four fields. The parcel form writes the title, the nested
 * item and then both enums by name, and CardCreator reads them back in that order. copyDefault
 * fills masked fields from an existing card and then calls copy.
 */
package landingpage.state;

import android.os.Parcel;
import android.os.Parcelable;

import dk.weldabex.android.mb1.feature.landingpage.model.CardOrigin;
import dk.weldabex.android.mb1.feature.landingpage.model.TopicType;

import belnora.StringLookup;

public final class LandingCard implements Parcelable {
    public static final Parcelable.Creator<LandingCard> CREATOR = new CardCreator();
    private final String title;
    private final LandingItem action;
    private final TopicType topic;
    private final CardOrigin origin;

    public LandingCard(String title, LandingItem action, TopicType topic, CardOrigin origin) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, StringLookup.resolveString(25416));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, StringLookup.resolveString(25417));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topic, StringLookup.resolveString(25418));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(origin, StringLookup.resolveString(25419));
        this.title = title;
        this.action = action;
        this.topic = topic;
        this.origin = origin;
    }

    /**
     * Each set mask bit takes that field from card instead of from the argument: 1 for title, 2
     * for action, 4 for topic and 8 for origin. For example, a mask of 6 keeps the card's action
     * and topic and uses str and cardOrigin. The trailing obj is ignored.
     */
    public static LandingCard copyDefault(LandingCard card, String str, LandingItem landingItem, TopicType topicType, CardOrigin cardOrigin, int mask, Object obj) {
        if ((mask & 1) != 0) {
            str = card.title;
        }
        if ((mask & 2) != 0) {
            landingItem = card.action;
        }
        if ((mask & 4) != 0) {
            topicType = card.topic;
        }
        if ((mask & 8) != 0) {
            cardOrigin = card.origin;
        }
        return card.copy(str, landingItem, topicType, cardOrigin);
    }

    public static LandingCard copy$default(LandingCard card, String str, LandingItem landingItem, TopicType topicType, CardOrigin cardOrigin, int mask, Object obj) {
        return copyDefault(card, str, landingItem, topicType, cardOrigin, mask, obj);
    }

    /**
     * Checks all four arguments again, so a null passed for a field whose mask bit was clear fails
     * here.
     */
    public final LandingCard copy(String str, LandingItem landingItem, TopicType topicType, CardOrigin cardOrigin) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(25420));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(landingItem, StringLookup.resolveString(25421));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topicType, StringLookup.resolveString(25422));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardOrigin, StringLookup.resolveString(25423));
        return new LandingCard(str, landingItem, topicType, cardOrigin);
    }

    public final String getTitle() {
        return this.title;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LandingCard)) {
            return false;
        }
        LandingCard landingCard = (LandingCard) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, landingCard.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.action, landingCard.action)) {
            return false;
        }
        if (this.topic != landingCard.topic) {
            return false;
        }
        if (this.origin == landingCard.origin) {
            return true;
        }
        return false;
    }

    /** The name the edit screen's rows read the card's text by. */
    public final LandingItem getContent() {
        return this.action;
    }

    /**
     * Returns the same object as getContent.
     */
    public final LandingItem getAction() {
        return this.action;
    }

    public int hashCode() {
        // Chains the four field hashes with the multiplier 31 in the same order that equals
        // compares them.
        return (((((this.title.hashCode() * 31) + this.action.hashCode()) * 31) + this.topic.hashCode()) * 31) + this.origin.hashCode();
    }

    public final TopicType getTopic() {
        return this.topic;
    }

    public String toString() {
        String str = this.title;
        LandingItem landingItem = this.action;
        TopicType topicType = this.topic;
        CardOrigin cardOrigin = this.origin;
        return StringLookup.resolveString(25424) + str + StringLookup.resolveString(25425) + landingItem + StringLookup.resolveString(25426) + topicType + StringLookup.resolveString(25427) + cardOrigin + StringLookup.resolveString(25428);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(25429));
        parcel.writeString(this.title);
        // writeParcelable stores the item's class name before its data, so the reader needs a
        // class loader that can find IntItem and TextItem.
        parcel.writeParcelable(this.action, flags);
        parcel.writeString(this.topic.name());
        parcel.writeString(this.origin.name());
    }

    public static final class CardCreator implements Parcelable.Creator {
        public final LandingCard createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(24557));
            // A null title read from the parcel fails the constructor's null check.
            String title = parcel.readString();
            // Uses this class's loader to resolve the nested item's class named in the parcel; a
            // missing item gives null, which the constructor rejects.
            LandingItem action = (LandingItem) parcel.readParcelable(LandingCard.class.getClassLoader());
            // The enums are read by name, so the constant names must match on both sides.
            TopicType topic = TopicType.valueOf(parcel.readString());
            CardOrigin origin = CardOrigin.valueOf(parcel.readString());
            return new LandingCard(title, action, topic, origin);
        }

        public final LandingCard[] newArray(int size) {
            return new LandingCard[size];
        }
    }
}
