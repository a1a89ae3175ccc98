/*
 * Binder interface for reading one Account from another process. Its Stub's asInterface turns a
 * received IBinder into an AccountAccessor, and ServiceRequest passes that result to
 * AccountUtils.fromAccessor.
 */
package app.auth2;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.ipc.BinderStub;
import belnora.StringLookup;

public interface AccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;

    public abstract static class Stub extends BinderStub implements AccountAccessor {
        public static AccountAccessor asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A local implementation registered under the looked-up descriptor is returned
            // directly, with no transaction. Any other binder is wrapped in an
            // AccountServiceProxy.
            final IInterface queryLocalInterface = binder.queryLocalInterface(StringLookup.resolveString(7924));
            if (queryLocalInterface instanceof AccountAccessor) {
                return (AccountAccessor)queryLocalInterface;
            }
            return new AccountServiceProxy(binder);
        }

        protected Stub() {
            super(null);
        }
    }
}
