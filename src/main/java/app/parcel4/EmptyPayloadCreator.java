/*
 * Reads an EmptyPayload from a parcel by skipping every field inside the object header, so any
 * content a sender wrote is discarded.
 */
package app.parcel4;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EmptyPayloadCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new EmptyPayload[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            SafeParcelReader.getFieldId(header);
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Throws a parse exception unless skipping stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EmptyPayload();
    }
}
