/*
 * Abstract base for API clients bound to one account and one scope set, both taken from
 * ClientSettings. The two shorter constructors lead into the eight-argument one. That constructor
 * wraps the callbacks, passes them to DurationViewState, then records the settings, the account
 * and the filtered scopes. Subclasses can narrow the requested scopes by overriding filterScopes,
 * and validateScopes rejects any filtered scope that was never requested. One static executor, set
 * through setBackgroundExecutor, is shared by every instance.
 */
package app.auth2;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import app.availability.ServiceErrorHandler;
import app.cache.key.ResultCallbacks;
import app.cache.key.ResultListener;
import belnora.StringLookup;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class AuthClient extends DurationViewState implements Api.Client {
    private final Account account;
    private final Set scopes;
    private final ClientSettings clientSettings;
    /**
     * Shared by all instances and read on each getBackgroundExecutor call. It is volatile so a
     * value set on one thread is seen on others, and it stays null until setBackgroundExecutor is
     * called.
     */
    private static volatile Executor backgroundExecutor;

    protected AuthClient(final Context context, final Looper looper, final int n,
                         final ClientSettings clientSettings, final GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                         final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The GoogleApiClient callbacks are cast, so the objects passed must also implement
        // ResultCallbacks and ResultListener, or a ClassCastException is thrown.
        this(context, looper, n, clientSettings, (ResultCallbacks)connectionCallbacks,
                (ResultListener)onConnectionFailedListener);
    }

    protected AuthClient(final Context context, final Looper looper, final int n,
                         final ClientSettings clientSettings, final ResultCallbacks resultCallbacks,
                         final ResultListener resultListener) {
        // Uses the process-wide ClientManager and the shared error handler. Null callbacks are
        // rejected here, although the constructor it calls accepts nulls.
        this(context, looper, ClientManager.getInstance(context), ServiceErrorHandler.getErrorHandler(),
                n, clientSettings, (ResultCallbacks) Preconditions.checkNotNull(resultCallbacks), (ResultListener)Preconditions.checkNotNull(resultListener));
    }

    protected AuthClient(final Context context, final Looper looper, final ClientManager clientManager,
                         final ServiceErrorHandler serviceErrorHandler, final int n, final ClientSettings clientSettings,
                         final ResultCallbacks resultCallbacks, final ResultListener resultListener) {
        // Each non-null callback is wrapped before it reaches the superclass, and a null one is
        // passed as null. The real client package name comes from the settings.
        super(context, looper, clientManager, serviceErrorHandler, n,
                (resultCallbacks == null) ? null : new ResultCallbacksWrapper(resultCallbacks),
                (resultListener != null) ? new ResultListenerWrapper(resultListener) : null,
                clientSettings.getRealClientPackageName());
        this.clientSettings = clientSettings;
        this.account = clientSettings.getAccount();
        // Scopes are filtered once, inside this constructor, so a subclass's filterScopes override
        // runs before that subclass's own fields are initialized.
        this.scopes = this.validateScopes(clientSettings.getScopes());
    }

    // The filtered scopes may only be a subset of the requested ones
    private final Set validateScopes(final Set set) {
        // Throws IllegalStateException if the override returns a scope that is not in the input.
        // Example: requested {A, B} filtered to {A} passes, but filtered to {A, C} fails on C.
        final Set filterScopes = this.filterScopes(set);
        for (final Scope o : (Set<Scope>) filterScopes) {
            if (!set.contains(o)) {
                throw new IllegalStateException(StringLookup.resolveString(8679));
            }
        }
        return filterScopes;
    }

    public static void setBackgroundExecutor(final Executor backgroundExecutor) {
        AuthClient.backgroundExecutor = backgroundExecutor;
    }

    @Override
    protected final Set getScopesForClient() {
        return this.scopes;
    }

    @Override
    public Set getScopes() {
        // Scopes are reported only while connected; otherwise the immutable empty set is returned.
        if (this.isConnected()) {
            return this.scopes;
        }
        return Collections.EMPTY_SET;
    }

    /**
     * Subclass hook; by default every requested scope is kept.
     */
    protected Set filterScopes(final Set set) {
        return set;
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    protected Executor getBackgroundExecutor() {
        return AuthClient.backgroundExecutor;
    }
}
