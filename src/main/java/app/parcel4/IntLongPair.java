/*
 * Pairs an int with a long as a safe-parcelable value, written as fields 1 and 2 and read back by
 * IntLongPairCreator; equals, hashCode and toString all use both values.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth2.ObjectUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;
import belnora.StringLookup;

public final class IntLongPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntLongPair> CREATOR = new IntLongPairCreator();
    final int count;
    final long timeMillis;

    public IntLongPair(int count, long time) {
        this.count = count;
        this.timeMillis = time;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntLongPair) {
            IntLongPair intLongPair = (IntLongPair) obj;
            // Both numbers must match; for example, (3, 100) equals (3, 100) but not (3, 101), and
            // null or an object of another type gives false.
            if (this.count == intLongPair.count && this.timeMillis == intLongPair.timeMillis) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hashObjects(Integer.valueOf(this.count), Long.valueOf(this.timeMillis));
    }

    @Override
    public final String toString() {
        // Labels are looked up in StringLookup by numeric key rather than written inline.
        return ObjectUtils.toStringHelper(this).add(StringLookup.resolveString(23287), Integer.valueOf(this.count)).add(StringLookup.resolveString(23288), Long.valueOf(this.timeMillis)).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.count);
        // writeLong keeps the full 64-bit value, so timeMillis is not cut down to an int.
        ParcelWriter.writeLong(parcel, 2, this.timeMillis);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
