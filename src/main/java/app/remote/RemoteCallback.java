/*
 * Binder interface with a single one-way call, onResult(code, Bundle). Stub is the receiving side:
 * it registers itself under DESCRIPTOR and unpacks transaction 1 into onResult. Proxy is the
 * sending side: it writes the interface token, the code and an optional Bundle, then transacts
 * without waiting for a reply. asInterface chooses between them, returning the local object within
 * the same process and a Proxy otherwise.
 */
package app.remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import belnora.StringLookup;

public interface RemoteCallback extends IInterface {
    /**
     * Both sides use this token: Proxy writes it and Stub checks it, so they must agree on it.
     */
    String DESCRIPTOR = StringLookup.resolveString(9996).replace('$', '.');

    void onResult(int resultCode, Bundle resultData);

    abstract class ParcelUtil {
        private static Object readParcelable(Parcel in, Parcelable.Creator<?> creator) {
            // A leading int marks presence: 0 means null, and any other value means a parcelled
            // object follows. This matches how Proxy writes the Bundle.
            return in.readInt() != 0 ? creator.createFromParcel(in) : null;
        }
    }

    abstract class Stub extends Binder implements RemoteCallback {
        private static class Proxy implements RemoteCallback {
            private IBinder binder;

            Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }

            @Override
            public void onResult(int resultCode, Bundle resultData) {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY makes the call asynchronous, so no reply parcel is needed and
                    // null is passed.
                    binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } catch (RemoteException e) {
                    // The receiving process is gone; there is no one left to notify.
                } finally {
                    // Recycled in finally so the pooled parcel is returned even when the
                    // transaction throws.
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A local object means the caller is in the same process, so calls skip marshalling;
            // in any other case calls go through a Proxy.
            if (localInterface == null || !(localInterface instanceof RemoteCallback)) {
                return new Proxy(binder);
            }
            return (RemoteCallback) localInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel reply, int i2) throws RemoteException {
            String str = DESCRIPTOR;
            // Only user transaction codes, from 1 up to 0xFFFFFF, carry the interface token, so
            // only those are checked; system codes such as the interface query are not.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface(str);
            }
            // 1598968902 is IBinder.INTERFACE_TRANSACTION, and the reply to it is the descriptor.
            if (i == 1598968902) {
                reply.writeString(str);
                return true;
            } else if (i != 1) {
                return super.onTransact(i, parcel, reply, i2);
            } else {
                // Reads in the order Proxy wrote: the code first, then the presence flag and the
                // Bundle. The reply is left untouched because the call is one-way.
                onResult(parcel.readInt(), (Bundle) ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
                return true;
            }
        }
    }
}
