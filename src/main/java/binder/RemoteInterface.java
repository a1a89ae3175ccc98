/*
 * Defines a binder interface whose Stub registers under a looked-up descriptor. asInterface
 * returns the in-process implementation when the binder has one, and otherwise wraps the binder in
 * a RemoteProxy.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;

import m2.BaseStub;

import belnora.StringLookup;

public interface RemoteInterface extends IInterface {
    abstract class Stub extends BaseStub implements RemoteInterface {
        public Stub() {
            super(StringLookup.resolveString(2260));
        }

        public static RemoteInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface queriedInterface = binder.queryLocalInterface(StringLookup.resolveString(2261));

            if (queriedInterface instanceof RemoteInterface) {
                return (RemoteInterface) queriedInterface;
            }

            // Any other non-null binder gets a new proxy, including one whose local interface
            // exists but is not a RemoteInterface.
            return new RemoteProxy(binder);
        }
    }
}
