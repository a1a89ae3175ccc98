/*
 * Manages one API client's connection on the GoogleApiManager handler thread. Calls arrive through
 * enqueue and run at once if the client is connected; otherwise they are queued and a connect
 * starts. Connection callbacks from other threads are reposted to that handler. onConnected
 * replays the registrations and drains the queue, and a suspension starts a timed resolving phase.
 * signalFailure decides whether queued calls fail, wait for resolution or are retried. Most public
 * entry points check that they run on the handler's looper, so the queues, the failure list and
 * the resolving flag are only touched from that thread.
 */
package app.cache.key;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import app.auth2.ObjectUtils;
import app.auth2.Preconditions;
import app.availability.Feature;
import app.availability.ResolvableResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import app.client.ClientBuilder;
import app.connectivity.ConnectivityCheck;
import com.google.android.gms.tasks.TaskCompletionSource;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.UnsupportedApiCallException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;

import belnora.StringLookup;

public final class ClientConnectionManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    final GoogleApiManager client;
    /**
     * Calls waiting for a connection or for a missing feature, in arrival order.
     */
    private final Queue pendingCalls;
    private int attempts;
    private final Set pendingTokens;
    /**
     * Registrations keyed by ApiKey; their calls are replayed by runConnected on each connection.
     */
    private final Map registrations;
    /**
     * KeyValuePairs of client key and missing feature for feature calls that are waiting to be
     * retried; each entry has timed messages 15 and 16 pending.
     */
    private final List pendingFailures;
    /**
     * Failure remembered when a failure arrives while no calls are queued; enqueue replays it if
     * it has a resolution.
     */
    private ResolvableResult lastResult;
    private final Api.Client apiClient;
    private final ClientKey key;
    private final ResultTracker resultTracker;
    private final int clientId;
    private final SignInClient signInClient;
    /**
     * Set while a suspension or error 18 is being waited out; it gates onTimeout, retryConnect and
     * retryFailure and tells cancelRetries to remove messages 9 and 11.
     */
    private boolean resolving;

    public ClientConnectionManager(GoogleApiManager apiManager, ClientBuilder clientBuilder) {
        this.pendingCalls = new LinkedList();
        this.pendingTokens = new HashSet();
        this.registrations = new HashMap();
        this.pendingFailures = new ArrayList();
        this.lastResult = null;
        this.attempts = 0;
        this.client = Objects.requireNonNull(apiManager);
        // The client is built on the manager handler's looper, with this object passed as the
        // connection listener.
        Api.Client builtClient = clientBuilder.buildClient(apiManager.getHandler().getLooper(), this);
        this.apiClient = builtClient;
        this.key = clientBuilder.getKey();
        this.resultTracker = new ResultTracker();
        this.clientId = clientBuilder.getClientId();
        // A sign-in client is only created when the built client requires sign-in; otherwise the
        // field stays null, and connect and signalFailure check for that.
        if(builtClient.requiresSignIn()) {
            this.signInClient = clientBuilder.createSignInClient(apiManager.getContext(), apiManager.getHandler());
            return;
        }

        this.signInClient = null;
    }

    /**
     * Runs on the handler thread once the client connects. It first clears the saved failure and
     * the tokens and cancels any suspension retries. It then re-runs each registration's call, and
     * finally drains the queued calls and arms the keep-alive.
     */
    private final void runConnected() {
        this.clearLastResult();
        this.clearTokens(ResolvableResult.SUCCESS);
        this.cancelRetries();
        Iterator iterator = this.registrations.values().iterator();
        while(iterator.hasNext()) {
            Object next = iterator.next();
            ApiCall apiCall = ((Registration)next).call;
            // A registration whose required features the connected client lacks is dropped instead
            // of executed.
            Feature missingFeature = this.findMissingFeature(apiCall.getFeatures());
            if(missingFeature == null) {
                try {
                    TaskCompletionSource task = new TaskCompletionSource();
                    apiCall.doExecute(this.apiClient, task);
                }
                catch(DeadObjectException deadObjectException) {
                    // A dead binder ends the replay: the suspension path runs with reason 3, the
                    // client disconnects, and the remaining registrations are left untouched.
                    this.onConnectionSuspended(3);
                    this.apiClient.disconnect(StringLookup.resolveString(6130));
                    break;
                }
                catch(RuntimeException | RemoteException exception) {
                    // Any other failure is logged and only that registration is removed, so the
                    // loop goes on with the rest.
                    Log.e(StringLookup.resolveString(6128), StringLookup.resolveString(6129), exception);
                    iterator.remove();
                }
            }
            else {
                iterator.remove();
            }
        }
        this.processPendingCalls();
        this.scheduleKeepAlive();
    }

    /**
     * Handles a suspension: marks resolving and fails tracked results with a status naming the
     * reason and endpoint. It posts message 9 after 5 s and message 11 after 120 s for this key,
     * cancels the client factory's work and runs every registration's callback.
     */
    private final void handleSuspended(int n) {
        this.clearLastResult();
        this.resolving = true;
        this.resultTracker.failWithReason(n, this.apiClient.getEndpointName());
        ClientKey clientKey = this.key;
        this.client.getHandler().sendMessageDelayed(Message.obtain(this.client.getHandler(), 9, clientKey), 5000L);
        this.client.getHandler().sendMessageDelayed(Message.obtain(this.client.getHandler(), 11, clientKey), 120000L);
        this.client.getClientFactory().cancelAll();
        for(Object registration: this.registrations.values()) {
            ((Registration)registration).callback.run();
        }

    }

    /**
     * Reports a failure to the manager's notifier, under the shared static lock, but only if a
     * notifier exists and this client's key is among the registered clients; returns whether it
     * was reported.
     */
    private final boolean tryResolution(ResolvableResult result) {
        Object lockObject = GoogleApiManager.lock;
        synchronized(lockObject) {
            GoogleApiManager apiManager = this.client;
            if(apiManager.getNotifier() != null && apiManager.getRegisteredClients().contains(this.key)) {
                apiManager.getNotifier().notifyFailure(result, this.clientId);
                return true;
            }
        }
        return false;
    }

    private final void processPendingCalls() {
        // Iterates over a snapshot so that removing finished calls from the real queue does not
        // disturb the loop. It stops as soon as the client is no longer connected, and calls for
        // which tryExecute returns false stay queued in order.
        Collection calls = this.pendingCalls;
        List snapshot = new ArrayList(calls);
        int n = snapshot.size();
        for(int i = 0; i < n; ++i) {
            Object call = snapshot.get(i);
            if(!this.apiClient.isConnected()) {
                break;
            }

            if(this.tryExecute(((PendingCall)call))) {
                calls.remove(((PendingCall)call));
            }
        }

    }

    /**
     * Returns true when the call is finished with and may leave the queue, and false when it must
     * stay queued. Calls without features, and feature calls whose features are all present, run
     * at once.
     */
    private final boolean tryExecute(PendingCall pendingCall) {
        if(!(pendingCall instanceof FeatureCall)) {
            this.runCall(pendingCall);
            return true;
        }
        Feature missingFeature = this.findMissingFeature(((FeatureCall)pendingCall).getFeatures(this));
        if(missingFeature != null) {
            String s = this.apiClient.getClass().getName();
            String s1 = missingFeature.getName();
            long version = missingFeature.getVersion();
            // The sizes only set the builder's starting capacity; a wrong estimate just makes the
            // builder grow.
            StringBuilder builder = new StringBuilder(s.length() + 53 + String.valueOf(s1).length() + 2 + String.valueOf(version).length() + 2);
            builder.append(s);
            builder.append(StringLookup.resolveString(6131));
            builder.append(s1);
            builder.append(StringLookup.resolveString(6132));
            builder.append(version);
            builder.append(StringLookup.resolveString(6133));
            String s2 = builder.toString();
            String s3 = StringLookup.resolveString(6134);
            Log.w(s3, s2);
            GoogleApiManager apiManager = this.client;
            // A feature call may wait for the feature only if the manager is active and the call
            // allows a retry; otherwise it fails at once with UnsupportedApiCallException and is
            // dropped.
            if(apiManager.isActive() && ((FeatureCall)pendingCall).canRetry(this)) {
                KeyValuePair pair = new KeyValuePair(this.key, missingFeature, null);
                List failures = this.pendingFailures;
                int index = failures.indexOf(pair);
                // A failure already recorded for this key and feature only has its message-15
                // timer pushed back to 5 s; messages 15 and 16 are not scheduled a second time.
                if(index >= 0) {
                    KeyValuePair existingPair = (KeyValuePair)failures.get(index);
                    apiManager.getHandler().removeMessages(15, existingPair);
                    apiManager.getHandler().sendMessageDelayed(Message.obtain(apiManager.getHandler(), 15, existingPair), 5000L);
                }
                else {
                    failures.add(pair);
                    apiManager.getHandler().sendMessageDelayed(Message.obtain(apiManager.getHandler(), 15, pair), 5000L);
                    apiManager.getHandler().sendMessageDelayed(Message.obtain(apiManager.getHandler(), 16, pair), 120000L);
                    // For a new missing feature, resolution is tried with error code 2: first
                    // through the notifier, then through the manager. Either path only logs here,
                    // and the call stays queued because false is returned.
                    ResolvableResult result = new ResolvableResult(2, null);
                    if(this.tryResolution(result)) {
                        String s4 = missingFeature.getName();
                        long version2 = missingFeature.getVersion();
                        StringBuilder builder1 = new StringBuilder(String.valueOf(s4).length() + 61 + String.valueOf(version2).length());
                        builder1.append(StringLookup.resolveString(6137));
                        builder1.append(s4);
                        builder1.append(StringLookup.resolveString(6135));
                        builder1.append(version2);
                        Log.w(s3, builder1.toString());
                    }
                    else if(apiManager.handleResolution(result, this.clientId)) {
                        String s5 = missingFeature.getName();
                        long version3 = missingFeature.getVersion();
                        StringBuilder builder2 = new StringBuilder(String.valueOf(s5).length() + 55 + String.valueOf(version3).length());
                        builder2.append(StringLookup.resolveString(6136));
                        builder2.append(s5);
                        builder2.append(StringLookup.resolveString(6135));
                        builder2.append(version3);
                        Log.w(s3, builder2.toString());
                    }
                }
                return false;
            }

            ((FeatureCall)pendingCall).failWithException(new UnsupportedApiCallException(missingFeature));
            return true;
        }

        this.runCall(pendingCall);
        return true;
    }

    private final void runCall(PendingCall pendingCall) {
        // The call gets the result tracker and the sign-in flag before it runs, so that its result
        // can be tracked.
        pendingCall.prepare(this.resultTracker, this.isSignInRequired());
        try {
            pendingCall.execute(this);
        }
        catch(DeadObjectException deadObjectException) {
            // A dead binder during execution starts suspension handling with reason 1 and
            // disconnects. The call still counts as consumed because the caller returns true.
            this.onConnectionSuspended(1);
            this.apiClient.disconnect(StringLookup.resolveString(6138));
        }
    }

    /**
     * Fails queued calls with exactly one of a status or an exception; passing both, or neither,
     * throws IllegalArgumentException. With z true only calls of type 2 are failed and removed,
     * and the others stay queued.
     */
    private final void failPending(Status status, Exception exception, boolean z) {
        Preconditions.checkSameLooper(this.client.getHandler());
        if((status == null) == (exception == null)) {
            throw new IllegalArgumentException(StringLookup.resolveString(6139));
        }

        Iterator iterator = this.pendingCalls.iterator();
        while(iterator.hasNext()) {
            Object call = iterator.next();
            if(!z || ((PendingCall)call).type == 2) {
                if(status != null) {
                    ((PendingCall)call).failWithStatus(status);
                }
                else {
                    ((PendingCall)call).failWithException(exception);
                }

                iterator.remove();
            }
        }
    }

    private final void failAll(Status status) {
        Preconditions.checkSameLooper(this.client.getHandler());
        this.failPending(status, null, false);
    }

    /**
     * Does nothing unless resolving is set; then it removes the pending messages 11 and 9 for this
     * key and clears the flag.
     */
    private final void cancelRetries() {
        if(this.resolving) {
            GoogleApiManager apiManager = this.client;
            ClientKey clientKey = this.key;
            apiManager.getHandler().removeMessages(11, clientKey);
            apiManager.getHandler().removeMessages(9, clientKey);
            this.resolving = false;
        }
    }

    private final void scheduleKeepAlive() {
        ClientKey clientKey = this.key;
        GoogleApiManager apiManager = this.client;
        // Any pending message 12 is removed before reposting, so only one is queued per key and
        // the delay restarts from now.
        apiManager.getHandler().removeMessages(12, clientKey);
        apiManager.getHandler().sendMessageDelayed(apiManager.getHandler().obtainMessage(12, clientKey), apiManager.getRetryDelay());
    }

    /**
     * Disconnects only when the client is connected, has no registrations and the tracker holds
     * nothing pending, and returns true only in that case. If results are still pending and z is
     * true, the keep-alive is re-armed so the check runs again later.
     */
    private final boolean tryDisconnect(boolean z) {
        Preconditions.checkSameLooper(this.client.getHandler());
        Api.Client connectedClient = this.apiClient;
        if(connectedClient.isConnected() && this.registrations.isEmpty()) {
            if(this.resultTracker.hasPending()) {
                if(z) {
                    this.scheduleKeepAlive();
                    return false;
                }

                return false;
            }

            connectedClient.disconnect(StringLookup.resolveString(6140));
            return true;
        }

        return false;
    }

    private final void clearTokens(ResolvableResult result) {
        Set tokens = this.pendingTokens;
        Iterator iterator = tokens.iterator();
        if(iterator.hasNext()) {
            android.support.v4.media.session.b_2.a(iterator.next());
            if(ObjectUtils.equal(result, ResolvableResult.SUCCESS)) {
                this.apiClient.disconnect();
            }

            throw null;
        }

        tokens.clear();
    }

    /**
     * Returns the first required feature that the client lacks, or has at a lower version; null or
     * empty input returns null. For example, with available a version 2, a required version 3 is
     * returned but a required version 1 passes. When the client reports null features, every
     * required feature counts as missing. If a name appears twice among the available features,
     * the later version wins.
     */
    private final Feature findMissingFeature(Feature[] requiredFeatures) {
        if(requiredFeatures != null) {
            int count = requiredFeatures.length;
            if(count != 0) {
                Feature[] availableFeatures = this.apiClient.getAvailableFeatures();
                if(availableFeatures == null) {
                    availableFeatures = new Feature[0];
                }

                ArrayMap versionsByName = new ArrayMap(availableFeatures.length);
                for(int i = 0; i < availableFeatures.length; ++i) {
                    Feature available = availableFeatures[i];
                    versionsByName.put(available.getName(), available.getVersion());
                }

                for(int i = 0; i < count; ++i) {
                    Feature required = requiredFeatures[i];
                    Long version = (Long)versionsByName.get(required.getName());
                    if(version == null || version.longValue() < required.getVersion()) {
                        return required;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Only acts while resolving: it stops the retries and fails every queued call. Status 21 is
     * used when the availability code is 18 and status 22 otherwise. The client is then
     * disconnected.
     */
    public final void onTimeout() {
        GoogleApiManager apiManager = this.client;
        Preconditions.checkSameLooper(apiManager.getHandler());
        if(this.resolving) {
            this.cancelRetries();
            Context context = apiManager.getContext();
            Status status = apiManager.getErrorResolver().getAvailabilityCode(context) == 18 ? new Status(21, StringLookup.resolveString(6141)) : new Status(22, StringLookup.resolveString(6142));
            this.failAll(status);
            this.apiClient.disconnect(StringLookup.resolveString(6143));
        }
    }

    public final boolean retryDisconnect() {
        return this.tryDisconnect(true);
    }

    public final void connect() {
        GoogleApiManager apiManager = this.client;
        Preconditions.checkSameLooper(apiManager.getHandler());
        // Connecting twice is avoided: an already connected or connecting client is left alone.
        if(this.apiClient.isConnected() || this.apiClient.isConnecting()) {
            return;
        }

        try {
            int code = apiManager.getClientFactory().checkAvailability(apiManager.getContext(), this.apiClient);
            // A non-zero availability code, or an IllegalStateException from the check, goes to
            // signalFailure and no connect is attempted; the exception case uses code 10 and
            // passes the exception along.
            if(code != 0) {
                ResolvableResult result = new ResolvableResult(code, null);
                String s = this.apiClient.getClass().getName();
                Log.w(StringLookup.resolveString(6146), StringLookup.resolveString(6145) + s + StringLookup.resolveString(6144) + result.toString());
                this.signalFailure(result, null);
                return;
            }
        }
        catch(IllegalStateException illegalStateException) {
            this.signalFailure(new ResolvableResult(10), illegalStateException);
            return;
        }

        ClientConnectionHandler connectionHandler = new ClientConnectionHandler(apiManager, this.apiClient, this.key);
        Api.Client connectingClient = this.apiClient;
        // The sign-in client must get the connection handler before connect; for a client that
        // needs sign-in, checkNotNull fails if no sign-in client was created.
        if(connectingClient.requiresSignIn()) {
            ((SignInClient)Preconditions.checkNotNull(this.signInClient)).setHandler(connectionHandler);
        }

        try {
            connectingClient.connect(connectionHandler);
        }
        catch(SecurityException securityException) {
            // A SecurityException from connect is reported as code 10 and carries the exception,
            // so signalFailure fails the queued calls with it.
            this.signalFailure(new ResolvableResult(10), securityException);
        }
    }

    public final boolean isSignInRequired() {
        return this.apiClient.requiresSignIn();
    }

    public final int getClientId() {
        return this.clientId;
    }

    final int getAttempts() {
        return this.attempts;
    }

    final void incrementAttempts() {
        ++this.attempts;
    }

    final void runConnectedTask() {
        this.runConnected();
    }

    final void runSuspend(int n) {
        this.handleSuspended(n);
    }

    final void failWithStatus(Status status) {
        this.failAll(status);
    }

    /**
     * Retries a waiting feature call only if its pair is still recorded and no suspension is being
     * resolved: it reconnects if disconnected, otherwise it runs the queue again.
     */
    final void retryFailure(KeyValuePair pair) {
        if(this.pendingFailures.contains(pair) && !this.resolving) {
            if(!this.apiClient.isConnected()) {
                this.connect();
                return;
            }

            this.processPendingCalls();
        }
    }

    /**
     * Does nothing unless the pair was recorded. Otherwise it cancels the pair's messages 15 and
     * 16, then fails and removes every queued feature call that lists the pair's feature. Matches
     * are collected first so the queue is not changed while it is being iterated.
     */
    final void removeFailure(KeyValuePair pair) {
        if(this.pendingFailures.remove(pair)) {
            GoogleApiManager apiManager = this.client;
            apiManager.getHandler().removeMessages(15, pair);
            apiManager.getHandler().removeMessages(16, pair);
            Feature feature = pair.getValue();
            Collection calls = this.pendingCalls;
            ArrayList matchingCalls = new ArrayList(calls.size());
            for(Object next: calls) {
                PendingCall call = (PendingCall)next;
                if((call instanceof FeatureCall)) {
                    Feature[] features = ((FeatureCall)call).getFeatures(this);
                    if(features != null && com.google.android.gms.common.util.ArrayUtils.contains(features, feature)) {
                        matchingCalls.add(call);
                    }
                }
            }

            int n = matchingCalls.size();
            for(int i = 0; i < n; ++i) {
                Object next = matchingCalls.get(i);
                PendingCall call = (PendingCall)next;
                calls.remove(call);
                call.failWithException(new UnsupportedApiCallException(feature));
            }
        }
    }

    final Api.Client getApiClient() {
        return this.apiClient;
    }

    @Override
    public final void onFailed(ResolvableResult result) {
        this.signalFailure(result, null);
    }

    final ClientKey getKey() {
        return this.key;
    }

    final boolean isResolving() {
        return this.resolving;
    }

    @Override
    public final void onConnectionSuspended(int n) {
        GoogleApiManager apiManager = this.client;
        // Runs inline when already on the handler's looper and otherwise posts a SuspendRunnable,
        // so suspension state only changes on that thread.
        if(Looper.myLooper() == apiManager.getHandler().getLooper()) {
            this.handleSuspended(n);
            return;
        }

        apiManager.getHandler().post(new SuspendRunnable(this, n));
    }

    @Override
    public final void onConnected(Bundle bundle) {
        GoogleApiManager apiManager = this.client;
        // Same threading rule as suspension: connection work is done inline on the handler's
        // looper or posted as a ConnectRunnable.
        if(Looper.myLooper() == apiManager.getHandler().getLooper()) {
            this.runConnected();
            return;
        }

        apiManager.getHandler().post(new ConnectRunnable(this));
    }

    public final void onConnectionFailed(ResolvableResult result) {
        Preconditions.checkSameLooper(this.client.getHandler());
        Api.Client failedClient = this.apiClient;
        String s = failedClient.getClass().getName();
        String s1 = String.valueOf(result);
        // The client is disconnected with a message naming its class and the result before the
        // failure is handled.
        failedClient.disconnect(StringLookup.resolveString(6147) + s + StringLookup.resolveString(6148) + s1);
        this.signalFailure(result, null);
    }

    /**
     * Central failure handling; the order of checks matters. Cleanup comes first. Codes 4 and 25
     * fail every queued call. With an empty queue the result is only saved for the next enqueue.
     * Otherwise a supplied exception fails them all, an inactive manager fails them all with a
     * status, and an active one fails only type-2 calls. The remaining calls wait if the notifier
     * or the manager accepts the resolution. If neither does, code 18 or an ongoing suspension
     * schedules message 9 after 5 s, and any other code fails them all.
     */
    public final void signalFailure(ResolvableResult result, Exception exception) {
        GoogleApiManager apiManager = this.client;
        Preconditions.checkSameLooper(apiManager.getHandler());
        SignInClient signIn = this.signInClient;
        if(signIn != null) {
            signIn.clearHandler();
        }

        this.clearLastResult();
        apiManager.getClientFactory().cancelAll();
        this.clearTokens(result);
        // Clients that are ConnectivityCheck instances put the manager into a delayed state and
        // post message 19 after 300 s, except for error code 24.
        if(this.apiClient instanceof ConnectivityCheck && result.getErrorCode() != 24) {
            apiManager.setDelayed(true);
            Message message = apiManager.getHandler().obtainMessage(19);
            apiManager.getHandler().sendMessageDelayed(message, 300000L);
        }

        if(result.getErrorCode() == 4) {
            this.failAll(GoogleApiManager.timeoutStatus);
            return;
        }

        if(result.getErrorCode() == 25) {
            this.failAll(GoogleApiManager.createStatusFromResult(this.key, result));
            return;
        }

        Collection calls = this.pendingCalls;
        if(calls.isEmpty()) {
            this.lastResult = result;
            return;
        }

        if(exception != null) {
            Preconditions.checkSameLooper(this.client.getHandler());
            this.failPending(null, exception, false);
            return;
        }

        if(!this.client.isActive()) {
            this.failAll(GoogleApiManager.createStatusFromResult(this.key, result));
            return;
        }

        this.failPending(GoogleApiManager.createStatusFromResult(this.key, result), null, true);
        // If failing the type-2 calls emptied the queue, there is nothing left to resolve.
        if(calls.isEmpty()) {
            return;
        }

        if(this.tryResolution(result)) {
            return;
        }

        if(!this.client.handleResolution(result, this.clientId)) {
            if(result.getErrorCode() == 18) {
                this.resolving = true;
            }

            if(this.resolving) {
                apiManager.getHandler().sendMessageDelayed(Message.obtain(apiManager.getHandler(), 9, this.key), 5000L);
                return;
            }

            this.failAll(GoogleApiManager.createStatusFromResult(this.key, result));
        }
    }

    public final void enqueue(PendingCall pendingCall) {
        Preconditions.checkSameLooper(this.client.getHandler());
        // On a connected client a call that runs re-arms the keep-alive, and one waiting for a
        // feature is queued. On a disconnected client the call is queued, and a saved resolvable
        // failure is replayed instead of reconnecting; otherwise connect starts.
        if(this.apiClient.isConnected()) {
            if(this.tryExecute(pendingCall)) {
                this.scheduleKeepAlive();
                return;
            }

            this.pendingCalls.add(pendingCall);
            return;
        }

        this.pendingCalls.add(pendingCall);
        ResolvableResult previousResult = this.lastResult;
        if(previousResult != null && previousResult.hasResolution()) {
            this.signalFailure(this.lastResult, null);
            return;
        }

        this.connect();
    }

    /**
     * Fails the queued calls as cancelled and cancels the tracked results. It then enqueues an
     * UnregisterCall for each registration key, iterating over a copy of the keys.
     */
    public final void disconnectAll() {
        Preconditions.checkSameLooper(this.client.getHandler());
        this.failAll(GoogleApiManager.canceledStatus);
        this.resultTracker.cancelAll();
        for(Object apiKey: this.registrations.keySet().toArray(new ApiKey[0])) {
            this.enqueue(new UnregisterCall(((ApiKey)apiKey), new TaskCompletionSource()));
        }

        this.clearTokens(new ResolvableResult(4));
        if(this.apiClient.isConnected()) {
            // A still-connected client gets a ConnectionCallback, whose timeout disconnects it
            // from the handler thread.
            this.apiClient.setDisconnectListener(new ConnectionCallback(this));
        }
    }

    public final Api.Client getClientInstance() {
        return this.apiClient;
    }

    public final Map getRegistrations() {
        return this.registrations;
    }

    public final void clearLastResult() {
        Preconditions.checkSameLooper(this.client.getHandler());
        this.lastResult = null;
    }

    public final void retryConnect() {
        Preconditions.checkSameLooper(this.client.getHandler());
        if(this.resolving) {
            this.connect();
        }
    }
}
