/*
 * Rebuilds a ConnectionList from a SafeParcel-encoded Parcel. Field 1 is read as an int and field
 * 2 as a typed list of ConnectionInfo, and any other field id is skipped.
 */
package app.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SavedListCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    ArrayList items = null;
    int number = 0;
    // Fields may arrive in any order. An absent field leaves number at 0 or items null.
    while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        int fieldId = SafeParcelReader.getFieldId(header);
        if (fieldId != 1)   {
              if (fieldId != 2)
              {
                  SafeParcelReader.skipUnknownField(parcel, header);
              } else
              {
                  items = SafeParcelReader.createTypedList(parcel, header, ConnectionInfo.CREATOR);
              }
        } else
        {
          number = SafeParcelReader.readInt(parcel, header);
        }
    }
    // This fails the read if the fields did not end exactly at the declared end position.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ConnectionList(number, items);
  }

  @Override
  public Object[] newArray(int size) {
    return new ConnectionList[size];
  }
}
