/*
 * Rebuilds a VersionInfo from a safe-parcel: it validates the object header, reads fields until
 * the recorded end position, then checks that reading stopped exactly there.
 */
package app.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VersionInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: zero for the ints and null for the
        // array.
        int major = 0;
        int minor = 0;
        int transparent = 0;
        String[] patch = null;
        // Fields may arrive in any order; each header's id picks the target, e.g. id 3 fills
        // transparent and id 5 fills the array.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 5) {
                            // Unknown ids, 4 included, are skipped, so parcels carrying extra
                            // fields still read.
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            patch = SafeParcelReader.createStringArray(parcel, header);
                        }
                    } else {
                        transparent = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    minor = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                major = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Fails if reading overran or stopped short of the declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new VersionInfo(major, minor, transparent, patch);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new VersionInfo[size];
    }
}
