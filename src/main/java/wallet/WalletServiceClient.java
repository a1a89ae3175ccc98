/*
 * Binding configuration for the wallet service: the base class is given the start action, service
 * name, required features, a minimum version and extra arguments, and asInterface turns the bound
 * binder into a WalletProxy. isEnabled returns true unconditionally, so this client is never
 * switched off by its own check.
 */
package wallet;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apicalls.ConnectionListener;
import app.cache.key.ResultListener;
import features.ApiFeature;
import payclient.PayFeatures;
import serviceclient.ClientConfig;
import serviceclient.ServiceClientBase;

import belnora.StringLookup;

public final class WalletServiceClient extends ServiceClientBase {
    public WalletServiceClient(Context context, Looper looper, ConnectionListener connectionListener, ResultListener resultListener, ClientConfig clientConfig) {
        super(context, looper, 79, clientConfig, connectionListener, resultListener);
    }

    @Override
    protected final String getStartAction() {
        return StringLookup.resolveString(19482);
    }

    @Override
    protected final String getServiceName() {
        return StringLookup.resolveString(19483);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 12800000;
    }

    @Override
    protected final IInterface asInterface(IBinder iBinder) {
        IInterface iInterface = null;
        if (iBinder == null) {
            return null;
        }
        // A local interface that is a WalletProxy is reused; in any other case, including a local
        // interface of another type, a new WalletProxy wraps the raw binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface(StringLookup.resolveString(19484));
        if (queryLocalInterface instanceof WalletProxy) {
            iInterface = (WalletProxy) queryLocalInterface;
        }
        if (iInterface == null) {
            return new WalletProxy(iBinder);
        }
        return iInterface;
    }

    @Override
    public final ApiFeature[] getFeatures() {
        return PayFeatures.ALL;
    }

    @Override
    protected final Bundle getExtraArgs() {
        // A new Bundle on each call, holding one looked-up key and value.
        Bundle bundle = new Bundle();
        bundle.putString(StringLookup.resolveString(19485), StringLookup.resolveString(19486));
        return bundle;
    }
}
