/*
 * Binder interface that exposes a status code and a remote payload.
 */
package app.auth2;

import android.os.IInterface;

import binder.RemoteInterface;

public interface StatusInterface extends IInterface {
    int getStatusCode();

    RemoteInterface getPayload();
}
