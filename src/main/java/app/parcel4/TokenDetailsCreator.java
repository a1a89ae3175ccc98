/*
 * Reads a TokenDetails out of a parcel by walking the field headers inside one object header and
 * dispatching on each id. Strings at ids 2 to 14, 16 to 18 and 20 to 23 go into twenty string
 * locals. Id 15 goes into the long, id 24 goes into the int, and any other id is skipped. The
 * locals are then passed to the TokenDetails constructor in field order.
 */
package app.parcel4;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TokenDetailsCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new TokenDetails[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This is the position just past this object's data; the loop stops there so the caller's
        // next read starts after it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every local starts at null or 0, which is what the record keeps for any id the parcel
        // lacks. An empty object yields all nulls, a timestamp of 0 and a version of 0.
        int version = 0;
        long timestamp = 0;
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        String fifth = null;
        String sixth = null;
        String seventh = null;
        String eighth = null;
        String ninth = null;
        String tenth = null;
        String eleventh = null;
        String twelfth = null;
        String thirteenth = null;
        String fourteenth = null;
        String fifteenth = null;
        String sixteenth = null;
        String seventeenth = null;
        String eighteenth = null;
        String nineteenth = null;
        String twentieth = null;
        // Fields may arrive in any order. A repeated id overwrites the earlier value, since each
        // case just reassigns its local.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    first = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    second = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    third = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    fourth = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    fifth = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    sixth = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    seventh = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    eighth = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    ninth = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    tenth = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    eleventh = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    twelfth = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    thirteenth = SafeParcelReader.createString(parcel, header);
                    break;
                // Id 15 is the only long field, so the read type here must match what
                // writeToParcel writes, or the stream is misread.
                case 15:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 16:
                    fourteenth = SafeParcelReader.createString(parcel, header);
                    break;
                case 17:
                    fifteenth = SafeParcelReader.createString(parcel, header);
                    break;
                case 18:
                    sixteenth = SafeParcelReader.createString(parcel, header);
                    break;
                // There is no case 19, which matches the writer's gap. From here each string's
                // ordinal is three below its id: seventeenth is id 20 and twentieth is id 23.
                case 20:
                    seventeenth = SafeParcelReader.createString(parcel, header);
                    break;
                case 21:
                    eighteenth = SafeParcelReader.createString(parcel, header);
                    break;
                case 22:
                    nineteenth = SafeParcelReader.createString(parcel, header);
                    break;
                case 23:
                    twentieth = SafeParcelReader.createString(parcel, header);
                    break;
                case 24:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                // Unknown ids, including 1 and 19, are skipped by the length in their header so
                // that later fields still line up.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws a parse exception if the last field overran the end offset instead of stopping
        // exactly on it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TokenDetails(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, timestamp, fourteenth, fifteenth, sixteenth, seventeenth, eighteenth, nineteenth, twentieth, version);
    }
}
