/*
 * Base for client-side binder proxies: a subclass gets a parcel already carrying the interface
 * token, writes its arguments, then hands it to one of the transact helpers, which send it to the
 * remote binder and recycle it.
 */
package wallet;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RemoteProxy implements IInterface {
    private final IBinder remoteBinder;
    private final String interfaceDescriptor;

    protected RemoteProxy(IBinder iBinder, String str) {
        this.remoteBinder = iBinder;
        this.interfaceDescriptor = str;
    }

    /**
     * The token is written first, so arguments must be appended after this call for the receiver's
     * interface check to pass.
     */
    protected final Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.interfaceDescriptor);
        return obtain;
    }

    @Override
    public final IBinder asBinder() {
        return this.remoteBinder;
    }

    /**
     * Blocks until the remote side replies; readException rethrows any exception written into the
     * reply. Both parcels are recycled in finally, so the caller must not touch the request parcel
     * afterwards.
     */
    protected final void transactForReply(int code, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remoteBinder.transact(code, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Flag 1 is FLAG_ONEWAY: no reply parcel is used, the call does not wait, and remote
     * exceptions are not reported back.
     */
    protected final void transactOneway(int code, Parcel parcel) {
        try {
            try {
                this.remoteBinder.transact(code, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows the original throwable (e.g. RemoteException) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
