/*
 * Client-side binder proxy registered under descriptor id 22757 via BaseProxy. Every method takes
 * a Parcel from obtainParcel. getStatusInfo writes its arguments through ParcelWriter, sends code
 * 3 and parses the reply. start and halt send codes 1 and 2 with empty parcels through
 * transactOneway and read nothing back.
 */
package app.bridge;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.RemoteInterface;
import belnora.StringLookup;

public final class ServiceProxy extends BaseProxy implements IInterface {
    ServiceProxy(IBinder iBinder) {
        super(iBinder, StringLookup.resolveString(22757));
    }

    public final TextResultInfo getStatusInfo(RemoteInterface remoteInterface, SnapshotParams param) throws RemoteException {
        Parcel params = obtainParcel();
        ParcelWriter.writeBinder(params, remoteInterface);
        ParcelWriter.writeParcelable(params, param);
        // The RemoteInterface binder must be written before the parcelable, matching the order the
        // receiver reads them for code 3.
        Parcel result = transactForResult(3, params);
        // A leading int of 0 marks an absent result, giving null; any other value means a
        // TextResultInfo follows and is read by its CREATOR.
        TextResultInfo textResultInfo = result.readInt() != 0 ? (TextResultInfo) TextResultInfo.CREATOR.createFromParcel(result) : null;
        // The reply is recycled only once the result object has been read out of it.
        result.recycle();
        return textResultInfo;
    }

    public final void start() throws RemoteException {
        Parcel options = obtainParcel();
        transactOneway(1, options);
    }

    public final void halt() throws RemoteException {
        Parcel options = obtainParcel();
        transactOneway(2, options);
    }
}
