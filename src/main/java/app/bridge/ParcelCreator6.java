/*
 * Parcelable.Creator that rebuilds a TokenHolder from a Parcel in SafeParcelable layout. It reads
 * only field id 2, as a String, and skips every other id before checking the end position.
 */
package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator6 implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(final int n) {
        return new TokenHolder[n];
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 2 is absent; if id 2 repeats, the last value wins.
        String text = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
            else {
                text = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws SafeParcelReader.ParseException unless the position equals end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TokenHolder(text);
    }
}
