/*
 * Pairs a topic with a card origin as a Parcelable value. Equality compares both enums by
 * identity. The parcel form writes each enum by its name, so the reading side needs the same
 * constants; a renamed constant makes valueOf throw IllegalArgumentException.
 */
package landingpage.state;

import android.os.Parcel;
import android.os.Parcelable;

import dk.weldabex.android.mb1.feature.landingpage.model.CardOrigin;
import dk.weldabex.android.mb1.feature.landingpage.model.TopicType;

import belnora.StringLookup;

public final class CardTopic implements Parcelable {
    public static final Parcelable.Creator<CardTopic> CREATOR = new CardTopicCreator();
    private final TopicType topic;
    /**
     * Never reassigned in this class, although it is not final.
     */
    private CardOrigin origin;

    public CardTopic(TopicType topic, CardOrigin origin) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topic, StringLookup.resolveString(25512));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(origin, StringLookup.resolveString(25513));
        this.topic = topic;
        this.origin = origin;
    }

    public final CardOrigin getOrigin() {
        return this.origin;
    }

    public final TopicType getTopic() {
        return this.topic;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardTopic)) {
            return false;
        }
        CardTopic cardTopic = (CardTopic) obj;
        // Enum constants are singletons, so identity comparison is enough here.
        if (this.topic != cardTopic.topic) {
            return false;
        }
        if (this.origin == cardTopic.origin) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines the two enum hashes with the multiplier 31, which matches the two fields equals
        // compares.
        return (this.topic.hashCode() * 31) + this.origin.hashCode();
    }

    public String toString() {
        TopicType topicType = this.topic;
        CardOrigin cardOrigin = this.origin;
        return StringLookup.resolveString(25514) + topicType + StringLookup.resolveString(25515) + cardOrigin + StringLookup.resolveString(25516);
    }

    /**
     * Writes the topic first and then the origin; createFromParcel must read them in this same
     * order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(25517));
        parcel.writeString(this.topic.name());
        parcel.writeString(this.origin.name());
    }

    public static final class CardTopicCreator implements Parcelable.Creator {
        public final CardTopic createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(19529));
            // A null string read from the parcel makes valueOf throw NullPointerException instead
            // of building a card topic.
            TopicType topic = TopicType.valueOf(parcel.readString());
            CardOrigin origin = CardOrigin.valueOf(parcel.readString());
            return new CardTopic(topic, origin);
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable creator contract
         * requires.
         */
        public final CardTopic[] newArray(int size) {
            return new CardTopic[size];
        }
    }
}
