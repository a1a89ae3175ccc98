/*
 * Parcelable.Creator that rebuilds a MediaChunk from a Parcel in SafeParcelable layout.
 * createFromParcel reads field ids 2 to 8 into locals and skips unknown ids. It then checks the
 * end position and passes the values to the MediaChunk constructor; the array field's elements are
 * built with EmptyParcel.CREATOR.
 */
package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator7 implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(final int n) {
        return new MediaChunk[n];
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults reach the constructor for any field the parcel omits: 0.0f, null or false.
        float floatValue = 0.0f;
        String text = null;
        String secondText = null;
        Coordinates coordinates = null;
        Coordinates coordinates2 = null;
        EmptyParcel[] array = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            // Cases are listed from 8 down to 2; their order in the switch does not change which
            // branch runs.
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 8: {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 7: {
                    secondText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 6: {
                    floatValue = SafeParcelReader.readFloat(parcel, header);
                    continue;
                }
                case 5: {
                    text = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 4: {
                    coordinates2 = SafeParcelReader.createParcelable(parcel, header, (Parcelable.Creator<Coordinates>)Coordinates.CREATOR);
                    continue;
                }
                case 3: {
                    coordinates = SafeParcelReader.createParcelable(parcel, header, (Parcelable.Creator<Coordinates>)Coordinates.CREATOR);
                    continue;
                }
                case 2: {
                    array = (EmptyParcel[])SafeParcelReader.createTypedArray(parcel, header, (Parcelable.Creator)EmptyParcel.CREATOR);
                    continue;
                }
            }
        }
        // Throws SafeParcelReader.ParseException unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 2 to 8: array (2), coordinates (3), coordinates2 (4), text
        // (5), floatValue (6), secondText (7) and flag (8).
        return new MediaChunk(array, coordinates, coordinates2, text, floatValue, secondText, flag);
    }
}
