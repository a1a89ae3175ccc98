package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A rotated box as the recognizer reports it: the origin corner (x, y), width, height and the
 * rotation angle in degrees about the origin. Field ids 2 to 6 form the wire layout.
 */
public final class Coordinates extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Coordinates> CREATOR = new Parcelable.Creator<Coordinates>() {
        @Override
        public Coordinates createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int x = 0;
            int y = 0;
            int width = 0;
            int height = 0;
            float angle = 0f;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: x = SafeParcelReader.readInt(parcel, header); break;
                    case 3: y = SafeParcelReader.readInt(parcel, header); break;
                    case 4: width = SafeParcelReader.readInt(parcel, header); break;
                    case 5: height = SafeParcelReader.readInt(parcel, header); break;
                    case 6: angle = SafeParcelReader.readFloat(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header); break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new Coordinates(x, y, width, height, angle);
        }

        @Override
        public Coordinates[] newArray(int size) {
            return new Coordinates[size];
        }
    };

    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final float angle;

    public Coordinates(int x, int y, int width, int height, float angle) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.angle = angle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int position = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, this.x);
        SafeParcelWriter.writeInt(dest, 3, this.y);
        SafeParcelWriter.writeInt(dest, 4, this.width);
        SafeParcelWriter.writeInt(dest, 5, this.height);
        SafeParcelWriter.writeFloat(dest, 6, this.angle);
        SafeParcelWriter.finishObjectHeader(dest, position);
    }
}
