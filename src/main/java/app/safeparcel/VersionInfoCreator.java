package app.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads the fields written by VersionInfo.writeToParcel in any order. Unknown ids are skipped.
 */
public final class VersionInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // End position of this object's block. The loop must not read past it.
        int end = SafeParcelReader.v(parcel);
        // Fields missing from the parcel keep these defaults: 0 for the ints and null for the
        // array.
        int major = 0;
        int minor = 0;
        int transparent = 0;
        String[] patch = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.p(parcel);
            int fieldId = SafeParcelReader.m(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 5) {
                            // Skips the body of a field with an unknown id so that newer writers
                            // stay readable.
                            SafeParcelReader.u(parcel, header);
                        } else {
                            patch = SafeParcelReader.g(parcel, header);
                        }
                    } else {
                        transparent = SafeParcelReader.r(parcel, header);
                    }
                } else {
                    minor = SafeParcelReader.r(parcel, header);
                }
            } else {
                major = SafeParcelReader.r(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the block end.
        SafeParcelReader.l(parcel, end);
        return new VersionInfo(major, minor, transparent, patch);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new VersionInfo[size];
    }
}
