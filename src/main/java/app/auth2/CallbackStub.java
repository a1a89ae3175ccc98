/*
 * Receiving end of CallbackInterface: it unpacks incoming binder transactions and hands them to
 * the abstract callback methods. Codes 1, 2 and 3 go to onPostInitComplete, onStatusChanged and
 * onAccountResolved.
 */
package app.auth2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.ipc.BinderStub;
import app.ipc.ParcelHelper;
import belnora.StringLookup;

public abstract class CallbackStub extends BinderStub implements CallbackInterface {
    public CallbackStub() {
        super(StringLookup.resolveString(22444));
    }

    @Override
    protected final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) {
        // An unknown code returns false and writes no reply, so the transaction is reported as not
        // handled.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                // Fields are read in the order the sender wrote them. Here that is an int, then a
                // binder, then a Bundle; case 3 reads a ResolveAccountResponse in the Bundle's
                // place.
                final int int1 = parcel.readInt();
                final IBinder strongBinder = parcel.readStrongBinder();
                final Bundle bundle = (Bundle)ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onPostInitComplete(int1, strongBinder, bundle);
                break;
            }
            case 2: {
                final int int2 = parcel.readInt();
                final Bundle bundle2 = (Bundle)ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onStatusChanged(int2, bundle2);
                break;
            }
            case 3: {
                final int int3 = parcel.readInt();
                final IBinder strongBinder2 = parcel.readStrongBinder();
                final ResolveAccountResponse resolveAccountResponse = (ResolveAccountResponse)ParcelHelper.readParcelable(parcel, ResolveAccountResponse.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onAccountResolved(int3, strongBinder2, resolveAccountResponse);
                break;
            }
        }
        // The no-exception header is written only after the callback returns. An exception thrown
        // by a callback therefore escapes before any reply is written.
        parcel2.writeNoException();
        return true;
    }
}
