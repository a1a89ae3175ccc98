/*
 * Binder proxy implementing SearchService under descriptor id 21947. Both methods send the
 * caller's RemoteInterface, and getSuggestionsWith also sends a SearchOptions; they use
 * transaction codes 1 and 2. Each then reads a binder from the reply and turns it into a
 * ServiceProxy, reusing an in-process object when one matches. The two methods follow the same
 * read and wrap steps and differ in their arguments, code and lookup id.
 */
package app.bridge;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.RemoteInterface;
import belnora.StringLookup;

public final class ServiceStubProxy extends BaseProxy implements SearchService {
    ServiceStubProxy(IBinder iBinder) {
        super(iBinder, StringLookup.resolveString(21947));
    }

    @Override
    public final ServiceProxy getSuggestions(
            RemoteInterface remoteInterface) throws RemoteException {
        Parcel params = obtainParcel();
        ParcelWriter.writeBinder(params, remoteInterface);
        // Code 1 carries only the RemoteInterface; code 2, below, adds the options after it.
        Parcel result = transactForResult(1, params);
        // A null binder in the reply leaves proxy null, so callers must handle a null return
        // rather than expect an exception.
        IBinder binder = result.readStrongBinder();
        ServiceProxy proxy = null;
        if (binder != null) {
            // queryLocalInterface looks for an object in this process registered under id 21948.
            // It is reused only if it is already a ServiceProxy; otherwise the binder is wrapped
            // in a new ServiceProxy.
            IInterface iInterface = binder.queryLocalInterface(StringLookup.resolveString(21948));
            proxy = (iInterface instanceof ServiceProxy)
                    ? (ServiceProxy) iInterface
                    : new ServiceProxy(binder);
        }
        // The binder reference has already been read out, so the reply parcel can be recycled
        // before returning.
        result.recycle();
        return proxy;
    }

    @Override
    public final ServiceProxy getSuggestionsWith(
            RemoteInterface remoteInterface, SearchOptions options) throws RemoteException {
        Parcel params = obtainParcel();
        ParcelWriter.writeBinder(params, remoteInterface);
        ParcelWriter.writeParcelable(params, options);
        // Writing order matters: binder first, then options, as code 2 expects.
        Parcel result = transactForResult(2, params);
        IBinder binder = result.readStrongBinder();
        ServiceProxy proxy = null;
        if (binder != null) {
            // This lookup uses id 21949 rather than 21948, but the reuse-or-wrap decision is the
            // same as in getSuggestions.
            IInterface iInterface = binder.queryLocalInterface(StringLookup.resolveString(21949));
            proxy = (iInterface instanceof ServiceProxy)
                    ? (ServiceProxy) iInterface
                    : new ServiceProxy(binder);
        }
        result.recycle();
        return proxy;
    }
}
