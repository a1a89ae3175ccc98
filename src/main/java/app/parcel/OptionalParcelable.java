/*
 * Parcelable wrapper that holds another Parcelable or nothing, with a shared EMPTY instance.
 * writeToParcel stores the wrapped value with writeParcelable. The constructor that reads a Parcel
 * turns a null value into EMPTY. The shared CREATOR accepts only a null value and always returns
 * EMPTY.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import belnora.StringLookup;

public abstract class OptionalParcelable implements Parcelable {
    public static final Parcelable.Creator<OptionalParcelable> CREATOR = new Parcelable.ClassLoaderCreator<OptionalParcelable>() {
        @Override
        public OptionalParcelable createFromParcel(Parcel parcel) {
            return createFromParcel(parcel, null);
        }

        @Override
        public OptionalParcelable createFromParcel(Parcel parcel, ClassLoader classLoader) {
            // Only a null payload is accepted here; any non-null payload throws
            // IllegalStateException.
            if (parcel.readParcelable(classLoader) != null) {
                throw new IllegalStateException(StringLookup.resolveString(23077));
            }
            return OptionalParcelable.EMPTY;
        }

        @Override
        public OptionalParcelable[] newArray(int size) {
            return new OptionalParcelable[size];
        }
    };
    /**
     * EMPTY is built through the private constructor with a null payload, so writing it records a
     * null parcelable.
     */
    public static final OptionalParcelable EMPTY = new OptionalParcelable() {};
    private final Parcelable parcelable;

    private OptionalParcelable() {
        this.parcelable = null;
    }

    protected OptionalParcelable(Parcelable parcelable) {
        if (parcelable == null) {
            throw new IllegalArgumentException(StringLookup.resolveString(204));
        }
        // Passing EMPTY stores null, so wrapping the empty instance does not nest it.
        this.parcelable = parcelable == EMPTY ? null : parcelable;
    }

    protected OptionalParcelable(Parcel parcel, ClassLoader classLoader) {
        Parcelable readParcelable = parcel.readParcelable(classLoader);
        // A null read stores EMPTY here, the reverse of the Parcelable constructor, which maps
        // EMPTY to null.
        this.parcelable = readParcelable == null ? EMPTY : readParcelable;
    }

    public final Parcelable getParcelable() {
        return this.parcelable;
    }

    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.parcelable, flags);
    }
}
