/*
 * Defines two Parcelable kinds under one type: a singleton with no data and a wrapper around one
 * non-null string. Each kind writes its state in writeToParcel and rebuilds it in its matching
 * CREATOR. The write and read sides must stay in step, or any fields that follow in the same
 * parcel are misread.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public interface Source extends Parcelable {
    public static final class SingletonDestination implements Source {
        public static final SingletonDestination INSTANCE = new SingletonDestination();
        /**
         * The Parcelable contract needs a public static field with exactly this name, and the
         * value kind follows the same rule.
         */
        public static final Creator<SingletonDestination> CREATOR = new SingletonCreator();

        public static final class SingletonCreator implements Creator<SingletonDestination> {
            @Override // android.os.Parcelable.Creator
            public final SingletonDestination createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(5560));
                // The int that writeToParcel wrote is read and discarded so the parcel position
                // moves past it. Returning the shared instance keeps identity-based equality
                // working after unparcelling.
                parcel.readInt();
                return SingletonDestination.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final SingletonDestination[] newArray(int i) {
                return new SingletonDestination[i];
            }
        }

        private SingletonDestination() {
        }

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(20327));
            // This int is what the reader above consumes. Without it, that read would take data
            // belonging to the next field in the parcel.
            parcel.writeInt(1);
        }
    }

    public static final class ValueDestination implements Source {
        public static final Creator<ValueDestination> CREATOR = new ValueCreator();
        private final String value;

        public static final class ValueCreator implements Creator<ValueDestination> {
            @Override // android.os.Parcelable.Creator
            public final ValueDestination createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(1491));
                // If the parcel yields a null string, the constructor's check throws.
                return new ValueDestination(parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public final ValueDestination[] newArray(int i) {
                return new ValueDestination[i];
            }
        }

        public ValueDestination(String str) {
            Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(20087));
            this.value = str;
        }

        public final String getValue() {
            return this.value;
        }

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        /**
         * Equal only to another value kind with an equal string, so the singleton kind never
         * matches.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ValueDestination)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, ((ValueDestination) obj).value)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            String str = this.value;
            return StringLookup.resolveString(20088) + str + StringLookup.resolveString(20089);
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(20090));
            // Writes only the string, which createFromParcel reads back with readString at the
            // same position.
            parcel.writeString(this.value);
        }
    }
}
