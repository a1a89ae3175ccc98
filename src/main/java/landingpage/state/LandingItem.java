/*
 * Payload for a landing card, either an int or a text string; each variant is a Parcelable value
 * with its own CREATOR. Equality holds only within one variant, so an IntItem never equals a
 * TextItem even when they print alike.
 */
package landingpage.state;

import android.os.Parcel;
import android.os.Parcelable;

import belnora.StringLookup;

public interface LandingItem extends Parcelable {
    /**
     * Holds a single int. The parcel form is just that int, and any value, including 0 or negative
     * ones, is kept as is.
     */
    public static final class IntItem implements LandingItem, Parcelable {
        public static final Parcelable.Creator<IntItem> CREATOR = new IntItemCreator();
        private final int value;

        public IntItem(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        public int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IntItem)) {
                return false;
            }
            if (this.value == ((IntItem) obj).value) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Integer.hashCode returns the value itself, so IntItem(7) hashes to 7.
            return Integer.hashCode(this.value);
        }

        public String toString() {
            return StringLookup.resolveString(10616) + this.value + StringLookup.resolveString(10617);
        }

        /**
         * Writes one int, which IntItemCreator reads back with readInt in the same position.
         */
        public void writeToParcel(Parcel parcel, int flags) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(10618));
            parcel.writeInt(this.value);
        }

        public static final class IntItemCreator implements Parcelable.Creator {
            public IntItem createFromParcel(Parcel parcel) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(14202));
                return new IntItem(parcel.readInt());
            }

            /**
             * Returns an array of nulls of the requested size, as the creator contract requires.
             */
            public IntItem[] newArray(int size) {
                return new IntItem[size];
            }
        }
    }

    /**
     * Holds non-null text, checked in the constructor; an empty string is allowed.
     */
    public static final class TextItem implements LandingItem, Parcelable {
        public static final Parcelable.Creator<TextItem> CREATOR = new TextItemCreator();
        private final String text;

        public TextItem(String str) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(10577));
            this.text = str;
        }

        public final String getText() {
            return this.text;
        }

        public int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TextItem)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, ((TextItem) obj).text)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Relies on the constructor's null check, since the text is hashed directly.
            return this.text.hashCode();
        }

        public String toString() {
            return StringLookup.resolveString(10578) + this.text + StringLookup.resolveString(10579);
        }

        public void writeToParcel(Parcel parcel, int flags) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(10580));
            parcel.writeString(this.text);
        }

        public static final class TextItemCreator implements Parcelable.Creator {
            public TextItem createFromParcel(Parcel parcel) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(16591));
                // A null string read from the parcel makes the constructor's null check throw.
                return new TextItem(parcel.readString());
            }

            public TextItem[] newArray(int size) {
                return new TextItem[size];
            }
        }
    }
}
