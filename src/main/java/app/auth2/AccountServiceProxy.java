/*
 * Client-side proxy that gets an Account from a remote AccountAccessor in one binder transaction.
 */
package app.auth2;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.BinderProxy;
import app.ipc.ParcelHelper;
import belnora.StringLookup;

public final class AccountServiceProxy extends BinderProxy implements AccountAccessor {
    AccountServiceProxy(final IBinder binder) {
        super(binder, StringLookup.resolveString(23289));
    }

    @Override
    public final Account getAccount() throws RemoteException {
        // Sends transaction code 2 with the parcel from obtainParcel and reads the Account out of
        // the reply. The reply is recycled right after reading, so it must not be touched
        // afterwards.
        final Parcel transact = this.transact(2, this.obtainParcel());
        final Account account = (Account)ParcelHelper.readParcelable(transact, android.accounts.Account.CREATOR);
        transact.recycle();
        return account;
    }
}
