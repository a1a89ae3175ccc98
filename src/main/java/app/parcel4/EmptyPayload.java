/*
 * A safe-parcelable with no fields: writing it emits only an opened and closed object header,
 * which EmptyPayloadCreator reads back.
 */
package app.parcel4;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

public final class EmptyPayload extends AbstractSafeParcelable {

    public static final android.os.Parcelable.Creator<EmptyPayload> CREATOR = new EmptyPayloadCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
