/*
 * Abstract call run against a connected API client; it reports the features it needs, whether it
 * needs a connection, can be cancelled, and runs through doExecute.
 */
package app.cache.key;

import android.os.RemoteException;

import app.availability.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ApiCall {
    public abstract void cancel();

    public abstract Feature[] getFeatures();

    protected abstract void doExecute(Api.AnyClient handle, TaskCompletionSource taskCompletionSource) throws RemoteException;

    public abstract boolean requiresConnection();
}
