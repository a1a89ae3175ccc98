/*
 * Server-side base for Binder interfaces. It registers itself under its descriptor, so a local
 * caller can get the object directly, and it checks the interface token on application transaction
 * codes before routing calls to onCustomTransact.
 */
package app.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {

    protected RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    /**
     * The default returns false, reporting every code as unhandled.
     */
    protected boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // 16777215 is IBinder.LAST_CALL_TRANSACTION, and codes above it are system transactions. A
        // system code that Binder does not handle still falls through to onCustomTransact.
        if (code > 16777215) {
            // Let super class handle it.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Verify the caller's interface token.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onCustomTransact(code, data, reply, flags);
    }
}
