/*
 * Play services client that binds to a remote service and exposes four synchronized calls over it.
 * GmsClient manages the connection using the descriptor, start action, minimum version and dynamic
 * lookup given here. createServiceInterface turns the bound binder into a RemoteStringProxy. Each
 * public call fetches that proxy, throws RemoteException when it is unavailable, and otherwise
 * forwards its argument.
 */
package app.service;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.GmsClient;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import java.util.List;

import belnora.StringLookup;

public final class ServiceClient extends GmsClient {
    public ServiceClient(Context context, Looper looper, a2.e_2 clientSettings, GoogleApiClient.ConnectionCallbacks callback, GoogleApiClient.OnConnectionFailedListener callbacks) {
        // The constant 185 and both callbacks are passed to GmsClient, with the callbacks cast to
        // the listener types its constructor takes.
        super(context, looper, 185, clientSettings, (ConnectionCallbacks) callback, (OnConnectionFailedListener) callbacks);
    }

    /**
     * A DeadObjectException or IllegalStateException from getService becomes null, and each caller
     * turns that null into its own RemoteException.
     */
    private final RemoteStringProxy getServiceProxy() {
        try {
            return (RemoteStringProxy)super.getService();
        }
        catch (DeadObjectException | IllegalStateException unused) {
            return null;
        }
    }

    @Override
    protected final String getServiceDescriptor() {
        return StringLookup.resolveString(2596);
    }

    @Override
    protected final String getStartServiceAction() {
        return StringLookup.resolveString(2597);
    }

    @Override
    public final int getMinApkVersion() {
        return 12600000;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        IInterface iInterface;
        // A null binder yields no interface instead of a proxy around nothing.
        if (binder == null) {
            return null;
        }
        // A local RemoteStringProxy held by the binder is reused; otherwise a new proxy wraps the
        // binder, so getService sees either a RemoteStringProxy or null.
        IInterface iInterface2 = binder.queryLocalInterface(StringLookup.resolveString(2602));
        if (iInterface2 instanceof RemoteStringProxy) {
            iInterface = (RemoteStringProxy)iInterface2;
        } else {
            iInterface = new RemoteStringProxy(binder);
        }
        return iInterface;
    }

    @Override
    protected final boolean getUseDynamicLookup() {
        return true;
    }

    /**
     * Synchronized like the other three calls, so only one of these remote calls runs at a time on
     * this client.
     */
    public final synchronized String requestTextFor(q2.e_2 callback) throws RemoteException {
        RemoteStringProxy iInterfaceWrapper;
        iInterfaceWrapper = this.getServiceProxy();
        if (iInterfaceWrapper == null) {
            // Each call throws a RemoteException with its own message instead of returning null,
            // so callers handle one failure type.
            throw new RemoteException(StringLookup.resolveString(2598));
        }
        return iInterfaceWrapper.requestText(callback.E());
    }

    public final synchronized String queryRemoteText(String input) throws RemoteException {
        RemoteStringProxy iInterfaceWrapper;
        iInterfaceWrapper = this.getServiceProxy();
        if (iInterfaceWrapper == null) {
            throw new RemoteException(StringLookup.resolveString(2599));
        }
        return iInterfaceWrapper.queryText(input);
    }

    public final synchronized String lookupRemoteText(String input) throws RemoteException {
        RemoteStringProxy iInterfaceWrapper;
        iInterfaceWrapper = this.getServiceProxy();
        if (iInterfaceWrapper == null) {
            throw new RemoteException(StringLookup.resolveString(2600));
        }
        return iInterfaceWrapper.lookupText(input);
    }

    public final synchronized List fetchRemoteList(List input) throws RemoteException {
        RemoteStringProxy iInterfaceWrapper;
        iInterfaceWrapper = this.getServiceProxy();
        if (iInterfaceWrapper == null) {
            throw new RemoteException(StringLookup.resolveString(2601));
        }
        return iInterfaceWrapper.fetchList(input);
    }
}
