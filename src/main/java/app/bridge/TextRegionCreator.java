package app.bridge;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/**
 * Reads a TextRegion in the layout its writeToParcel uses (field ids 1 to 5).
 */
public final class TextRegionCreator implements Parcelable.Creator<TextRegion> {
    @Override
    public TextRegion createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        Rect bounds = null;
        List spans = null;
        String label = null;
        List ranges = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: name = SafeParcelReader.createString(parcel, header); break;
                case 2: bounds = SafeParcelReader.createParcelable(parcel, header, Rect.CREATOR); break;
                case 3: spans = SafeParcelReader.createTypedList(parcel, header, Point.CREATOR); break;
                case 4: label = SafeParcelReader.createString(parcel, header); break;
                case 5: ranges = SafeParcelReader.createTypedList(parcel, header, TextElementInfo.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TextRegion(name, bounds, spans, label, ranges);
    }

    @Override
    public TextRegion[] newArray(int size) {
        return new TextRegion[size];
    }
}
