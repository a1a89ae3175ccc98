package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LabelCountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.v(parcel);
        String label = null;
        int count = 0;
        // Reads until the header's end position; a missing field leaves label null or count 0.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.p(parcel);
            switch (SafeParcelReader.m(header)) {
                case 2:
                    label = SafeParcelReader.f(parcel, header);
                    break;
                case 3:
                    count = SafeParcelReader.r(parcel, header);
                    break;
                default:
                    // Unknown fields are skipped so that newer writers stay readable.
                    SafeParcelReader.u(parcel, header);
                    break;
            }
        }
        SafeParcelReader.l(parcel, end);
        return new LabelCount(label, count);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LabelCount[size];
    }
}
