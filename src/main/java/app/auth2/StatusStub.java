/*
 * Receiving end of StatusInterface: it answers transaction code 1 with the payload and code 2 with
 * the status code.
 */
package app.auth2;

import android.os.Parcel;

import app.ipc.BinderStub;
import app.ipc.ParcelHelper;
import belnora.StringLookup;
import binder.RemoteInterface;

public abstract class StatusStub extends BinderStub implements StatusInterface {
    public StatusStub() {
        super(StringLookup.resolveString(22839));
    }

    @Override
    protected final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) {
        switch (n) {
            default: {
                // An unknown code returns false and writes no reply.
                return false;
            }
            case 1: {
                final RemoteInterface payload = this.getPayload();
                // The getter runs before anything is written, so an exception from it escapes with
                // no reply. After it, the no-exception header comes first and the value follows.
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, payload);
                break;
            }
            case 2: {
                final int statusCode = this.getStatusCode();
                parcel2.writeNoException();
                parcel2.writeInt(statusCode);
                break;
            }
        }
        return true;
    }
}
