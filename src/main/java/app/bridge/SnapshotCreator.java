/*
 * Parcelable.Creator that rebuilds SnapshotParams from a SafeParcel-format Parcel. It validates
 * the object header to learn where the object's data ends, then reads field headers in a loop and
 * dispatches on field id. Finally it checks that the read position stopped exactly at that end
 * before constructing the result.
 */
package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SnapshotCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Despite its name, start holds the parcel position where this object's data ends; the
        // loop reads until it reaches that position.
        int start = SafeParcelReader.validateObjectHeader(in);
        // A field absent from the parcel keeps these zero defaults; for example, a parcel without
        // field 5 yields resultInfo 0.
        long resultInfo = 0L;
        int width = 0;
        int height = 0;
        int density = 0;
        int items = 0;
        while (in.dataPosition() < start) {
            int field = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(field)) {
                case 1: width = SafeParcelReader.readInt(in, field); break;
                case 2: height = SafeParcelReader.readInt(in, field); break;
                case 3: density = SafeParcelReader.readInt(in, field); break;
                case 4: items = SafeParcelReader.readInt(in, field); break;
                case 5: resultInfo = SafeParcelReader.readLong(in, field); break;
                // Unknown field ids are skipped by their encoded size, so extra fields in the
                // parcel do not break this reader.
                default: SafeParcelReader.skipUnknownField(in, field);
            }
        }
        // Throws if the loop overran the object's end, for example when a field's size was wrong.
        SafeParcelReader.ensureAtEnd(in, start);
        // Argument order is fields 1 to 4 (width, height, density, items) and then field 5
        // (resultInfo).
        return new SnapshotParams(width, height, density, items, resultInfo);
    }

    /**
     * Creates a typed array of the requested size with all elements null, as Parcelable.Creator
     * requires.
     */
    @Override
    public final Object[] newArray(int size) { return new SnapshotParams[size]; }
}
