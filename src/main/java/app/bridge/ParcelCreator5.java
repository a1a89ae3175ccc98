/*
 * Parcelable.Creator for EmptyParcel, which takes no constructor arguments. createFromParcel skips
 * every field in the object, checks that it stopped at the object's end, and returns a new
 * EmptyParcel.
 */
package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator5 implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(final int n) {
        // Typed array of length n, every slot null.
        return new EmptyParcel[n];
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                // Every field id lands here, so content in the object is skipped rather than
                // rejected.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EmptyParcel();
    }
}
