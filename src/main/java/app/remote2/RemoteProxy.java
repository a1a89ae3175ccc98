package app.remote2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Client-side base for a Binder interface. A subclass gets a parcel already stamped with the
 * interface descriptor from obtainParcel, writes its arguments, then sends it with transact, which
 * waits and surfaces any exception the remote side wrote, or with transactOneWay, which does not
 * wait. Both send methods recycle the data parcel, so a parcel must not be touched after it is
 * sent.
 */
public abstract class RemoteProxy implements IInterface {
    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    protected final Parcel obtainParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    protected final void transact(int transaction, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(transaction, data, reply, 0);
                // readException throws if the remote side wrote an exception into the reply. The
                // reply is otherwise discarded, so transact only fits calls that return nothing.
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable t) {
            // Any throwable, including RemoteException, leaves through rethrow unchanged, so
            // subclasses need no throws clause.
            throw rethrow(t);
        }
    }

    protected final void transactOneWay(int transaction, Parcel data) {
        try {
            // Sent with the given call code
            remote.transact(transaction, data, null, IBinder.FLAG_ONEWAY);
        } catch (Throwable t) {
            throw rethrow(t);
        } finally {
            data.recycle();
        }
    }
}
