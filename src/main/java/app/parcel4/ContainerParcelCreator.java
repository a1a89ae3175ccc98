/*
 * Rebuilds a ContainerParcel by reading field 1 as a nested FlagSet via FlagSet.CREATOR, skipping
 * other ids, and checking that reading stopped at the object's end offset.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ContainerParcelCreator implements Parcelable.Creator<ContainerParcel> {
    @Override
    public final ContainerParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Left null when field 1 is absent, so the resulting ContainerParcel can carry a null
        // payload.
        FlagSet flagSet = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                flagSet = (FlagSet) SafeParcelReader.createParcelable(parcel, header, FlagSet.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ContainerParcel(flagSet);
    }

    @Override
    public final ContainerParcel[] newArray(int i) {
        return new ContainerParcel[i];
    }
}
