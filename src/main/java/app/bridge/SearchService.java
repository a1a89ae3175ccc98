/*
 * Binder interface with two calls that return a ServiceProxy for a RemoteInterface, one of them
 * taking SearchOptions. Both can throw RemoteException.
 */
package app.bridge;

import android.os.IInterface;
import android.os.RemoteException;

public interface SearchService extends IInterface {

    ServiceProxy getSuggestions(binder.RemoteInterface remoteInterface) throws RemoteException;

    ServiceProxy getSuggestionsWith(binder.RemoteInterface remoteInterface, SearchOptions options) throws RemoteException;
}
