/*
 * Client-side base for Android Binder interfaces. A subclass obtains a parcel already stamped with
 * the descriptor, writes its arguments to it, and passes it to transact, which makes a synchronous
 * call and returns the reply.
 */
package app.support;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteInterfaceProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected RemoteInterfaceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * Always recycles data, so the caller must not reuse it. The reply is recycled here when a
     * RuntimeException escapes; otherwise the caller owns it and must recycle it. readException
     * rethrows any exception the remote side wrote into the reply.
     */
    protected final Parcel transact(int transactionCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(transactionCode, data, reply, 0);
            reply.readException();
        } catch (RuntimeException error) {
            reply.recycle();
            throw error;
        } finally {
            data.recycle();
        }
        return reply;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * The descriptor must match the one the remote stub checks with enforceInterface.
     */
    protected final Parcel obtainInterfaceParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }
}
