/*
 * Lifecycle helper attached to an activity that keeps the set of client keys for it. The manager
 * registers it while the activity is started or resumed and unregisters it on stop, and errors and
 * sign-in completion are forwarded to the manager.
 */
package app.cache.key;

import android.app.Activity;

import app.auth2.Preconditions;
import app.availability.ResolvableResult;
import app.availability.ServiceErrorHandler;
import androidx.collection.ArraySet;

import belnora.StringLookup;

public final class ConnectionFragment extends LifecycleHelper {
    private final ArraySet callbacks;
    private final GoogleApiManager manager;

    ConnectionFragment(FragmentHost host, GoogleApiManager apiManager, ServiceErrorHandler errorHandler) {
        super(host, errorHandler);
        this.callbacks = new ArraySet();
        this.manager = apiManager;
        host.addCallback(StringLookup.resolveString(3440), this);
    }

    /**
     * Reuses the fragment already stored under the tag, or creates one, and the constructor adds
     * it to the host. A null key fails the precondition before anything is added. The key is then
     * recorded and the fragment is registered with the manager.
     */
    public static void attach(Activity activity, GoogleApiManager apiManager, ClientKey clientKey) {
        FragmentHost host = LifecycleFragment.fromActivity(activity);
        ConnectionFragment fragment = (ConnectionFragment)host.getCallback(StringLookup.resolveString(3441), ConnectionFragment.class);
        if(fragment == null) {
            fragment = new ConnectionFragment(host, apiManager, ServiceErrorHandler.getErrorHandler());
        }

        Preconditions.checkNotNullWithMessage(clientKey, StringLookup.resolveString(3442));
        fragment.callbacks.add(clientKey);
        apiManager.registerFragment(fragment);
    }

    /**
     * Re-registers with the manager only when at least one client key has been attached.
     */
    private final void maybeRelease() {
        if(!this.callbacks.isEmpty()) {
            this.manager.registerFragment(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.maybeRelease();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.maybeRelease();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.manager.unregisterFragment(this);
    }

    @Override
    protected final void onError(ResolvableResult result, int n) {
        this.manager.handleError(result, n);
    }

    @Override
    protected final void onSignedIn() {
        this.manager.onSignedIn();
    }

    final ArraySet getCallbacks() {
        return this.callbacks;
    }
}
