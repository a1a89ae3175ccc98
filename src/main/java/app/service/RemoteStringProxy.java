/*
 * Binder proxy for the service that ServiceClient binds to. Three methods write one string and
 * read one string back, and fetchList writes a list and reads a list. Each puts its argument into
 * a parcel from the base class, passes it with its own code from 2 to 5, and recycles the reply
 * once its value is read.
 */
package app.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import belnora.StringLookup;

public final class RemoteStringProxy extends q2.a_2 implements IInterface {
    RemoteStringProxy(IBinder binder) {
        super(binder, StringLookup.resolveString(2547));
    }

    public final String requestText(String input) throws RemoteException {
        Parcel arg = this.a();
        arg.writeString(input);
        Parcel reply = this.d(4, arg);
        String out = reply.readString();
        // The value is read before recycling, because a recycled parcel may be reused and must not
        // be read again.
        reply.recycle();
        return out;
    }

    public final String queryText(String input) throws RemoteException {
        Parcel arg = this.a();
        arg.writeString(input);
        Parcel reply = this.d(3, arg);
        String out = reply.readString();
        reply.recycle();
        return out;
    }

    public final String lookupText(String input) throws RemoteException {
        Parcel arg = this.a();
        arg.writeString(input);
        Parcel reply = this.d(2, arg);
        String out = reply.readString();
        reply.recycle();
        return out;
    }

    public final List fetchList(List input) throws RemoteException {
        Parcel arg = this.a();
        arg.writeList(input);
        Parcel reply = this.d(5, arg);
        List out = q2.b_2.a(reply);
        reply.recycle();
        return out;
    }
}
