/*
 * Binder proxy under descriptor id 22671. fetchTypedItems writes a RemoteInterface and a
 * ZoneQuery, sends code 1 and reads back a MultiSegment array. stop sends code 2 with an empty
 * parcel through transactOneway and reads no reply.
 */
package app.bridge;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.RemoteInterface;
import belnora.StringLookup;

public final class ZoneListProxy extends BaseProxy implements IInterface {
    ZoneListProxy(IBinder iBinder) {
        super(iBinder, StringLookup.resolveString(22671));
    }

    public final MultiSegment[] fetchTypedItems(RemoteInterface remoteInterface, ZoneQuery query) throws RemoteException {
        Parcel params = obtainParcel();
        ParcelWriter.writeBinder(params, remoteInterface);
        ParcelWriter.writeParcelable(params, query);
        Parcel result = transactForResult(1, params);
        // createTypedArray reads a length, then each element through MultiSegment.CREATOR; a
        // negative length yields null instead of an array.
        MultiSegment[] segments = result.createTypedArray(MultiSegment.CREATOR);
        result.recycle();
        return segments;
    }

    public final void stop() throws RemoteException {
        Parcel options = obtainParcel();
        transactOneway(2, options);
    }
}
