/*
 * Supplies this abstract binder stub's static factory, which turns a raw IBinder into a
 * ServiceInterface that callers can use.
 */
package app.bridge;

import android.os.IBinder;
import android.os.IInterface;

import belnora.StringLookup;

public abstract class AbstractStubBase extends BinderStub implements ServiceInterface {
    public static ServiceInterface asInterface(IBinder iBinder) {
        if (iBinder == null) return null;
        // A null binder gives null. A local object found under descriptor id 18133 is returned as
        // is if it is a ServiceInterface; anything else is wrapped in a RemoteProxy.
        IInterface iInterface = iBinder.queryLocalInterface(StringLookup.resolveString(18133));
        return (iInterface instanceof ServiceInterface)
                ? (ServiceInterface) iInterface
                : new RemoteProxy(iBinder);
    }
}
