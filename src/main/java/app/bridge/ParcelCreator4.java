/*
 * Parcelable.Creator that rebuilds a MultiSegment from a Parcel in SafeParcelable layout.
 * createFromParcel reads the object header to learn where the object ends, then loops over field
 * headers, storing each known field id from 2 to 12 in a local and skipping any other id. It then
 * checks the end position and calls the MultiSegment constructor; newArray supplies typed arrays
 * for Parcel array reads.
 */
package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator4 implements Parcelable.Creator
{
    /**
     * Returns a MultiSegment array of length n with every slot null.
     */
    @Override
    public final Object[] newArray(final int n) {
        return new MultiSegment[n];
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // end is the absolute parcel position just past this object. The loop stops there so it
        // does not read into data that follows the object.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // Locals start at Java defaults, so a field missing from the parcel reaches the
        // constructor as 0, 0.0f, false or null.
        int thirdInt = 0;
        float floatValue = 0.0f;
        String text = null;
        String secondText = null;
        Coordinates coordinates = null;
        Coordinates coordinates2 = null;
        Coordinates coordinates3 = null;
        MediaChunk[] array = null;
        int firstInt = 0;
        boolean flag = false;
        int secondInt = 0;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            // If a field id appears twice, the later read overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    // Skipping by the header's size keeps the read position aligned, so parcels
                    // that carry extra field ids still read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 2: {
                    // Each element of the array is built with MediaChunk.CREATOR.
                    array = (MediaChunk[])SafeParcelReader.createTypedArray(parcel, header, (Parcelable.Creator)MediaChunk.CREATOR);
                    continue;
                }
                case 3: {
                    coordinates = SafeParcelReader.createParcelable(parcel, header, (Parcelable.Creator<Coordinates>)Coordinates.CREATOR);
                    continue;
                }
                case 4: {
                    coordinates2 = SafeParcelReader.createParcelable(parcel, header, (Parcelable.Creator<Coordinates>)Coordinates.CREATOR);
                    continue;
                }
                case 5: {
                    coordinates3 = SafeParcelReader.createParcelable(parcel, header, (Parcelable.Creator<Coordinates>)Coordinates.CREATOR);
                    continue;
                }
                case 6: {
                    text = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 7: {
                    floatValue = SafeParcelReader.readFloat(parcel, header);
                    continue;
                }
                case 8: {
                    secondText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 9: {
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 10: {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 11: {
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 12: {
                    thirdInt = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
            }
        }
        // Throws SafeParcelReader.ParseException unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order 2 to 12, not local declaration order. thirdInt is
        // declared first but comes from id 12 and goes last; firstInt is id 9 and secondInt is id
        // 11.
        return new MultiSegment(array, coordinates, coordinates2, coordinates3, text, floatValue, secondText, firstInt, flag, secondInt, thirdInt);
    }
}
