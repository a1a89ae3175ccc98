/*
 * Service-side binder base: it registers itself as the local interface for the given descriptor
 * and routes each incoming transaction to dispatchTransaction after the descriptor check.
 */
package wallet;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class StubBase extends Binder implements IInterface {
    protected StubBase(String str) {
        attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Codes above the user range are handled by the framework first.
        if (code > 16777215) {
            if (super.onTransact(code, parcel, parcel2, flags)) {
                return true;
            }
        } else {
            // A parcel whose token differs from this descriptor makes enforceInterface throw
            // SecurityException, so dispatchTransaction never sees it.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, parcel, parcel2, flags);
    }

    protected abstract boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int flags);
}
