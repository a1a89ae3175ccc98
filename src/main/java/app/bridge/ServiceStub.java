/*
 * Turns a binder into a SearchService. A null binder gives null, and a local object registered
 * under the descriptor is returned directly. Any other binder, such as one from another process,
 * is wrapped in ServiceStubProxy.
 */
package app.bridge;

import android.os.IBinder;
import android.os.IInterface;

import belnora.StringLookup;

public abstract class ServiceStub extends StubBinder implements SearchService {
    public static SearchService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(StringLookup.resolveString(17558));
        return queryLocalInterface instanceof SearchService ? (SearchService) queryLocalInterface : new ServiceStubProxy(iBinder);
    }
}
